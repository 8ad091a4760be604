package com.dalvovex.alvovo;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchSubmitListener implements TextView.OnEditorActionListener {
    final SearchArgsActivity activity;

    SearchSubmitListener(SearchArgsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns false even after searching, so the editor still runs its default action
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.submitSearch();
        }
        return false;
    }
}

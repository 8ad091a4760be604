package com.dalvovex.alvovo;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorDoneListener implements TextView.OnEditorActionListener {
    final RegisterActivity activity;

    EditorDoneListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the Go action is consumed and calls attemptRegister(), like the register button; other
        // actions get default handling.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            handled = true;
            activity.attemptRegister();
        }
        return handled;
    }
}

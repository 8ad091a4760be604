/*
 * Opens the URL held in the clicked view's tag: IntentHelper builds the intent, and the adapter's
 * host fragment starts it; when no intent is returned, nothing happens.
 */
package com.alvovo.ui;

import android.content.Intent;
import android.view.View;

import com.belbelia.typeface.IntentHelper;

class IngredientClickListener implements View.OnClickListener {
    final IngredientAdapter adapter;

    IngredientClickListener(IngredientAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = IntentHelper.createUrlIntent(adapter.getContext(), (String)view.getTag());
        if (intent != null)
            adapter.host.startActivity(intent);
    }
}

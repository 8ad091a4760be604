/*
 * Holds the details activity so that any view this listener is set on toggles that screen's share
 * menu when clicked.
 */
package com.dalvovex.alvovo;

import android.view.View;

/**
 * Passes each clicked view to toggleShareMenu.
 */
class DetailsClickListener implements View.OnClickListener {
    final RecipeDetailsActivity activity;

    DetailsClickListener(RecipeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleShareMenu(v);
    }
}

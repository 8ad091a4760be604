package com.alvovo.video;

import android.view.View;

/**
 * Forwards card taps as onRecipeClick. Does nothing when no listener is attached.
 */
class InfoClickListener implements View.OnClickListener{

    final RecipeVideoFragment fragment;

    InfoClickListener(RecipeVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.actionListener != null)
            fragment.actionListener.onRecipeClick(fragment.recipe);    }
}

/*
 * Hands the recipe held in the tapped view's tag to the fragment's listener to play its video;
 * with no listener attached, the tap is ignored.
 */
package com.alvovo.ui;

import android.view.View;

import com.alvovo.models.Recipe;

class RecipeClickListener implements View.OnClickListener {
    final RecipeVideosFragment fragment;
    RecipeClickListener(RecipeVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Recipe  recipe = (Recipe)view.getTag();
        if (fragment.listener != null)
            fragment.listener.onPlayVideoClick(recipe);
    }

}

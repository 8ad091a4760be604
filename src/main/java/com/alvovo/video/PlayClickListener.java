/*
 * Sends a play-button tap to the fragment's actionListener as onPlayVideoClick with its recipe,
 * and does nothing when no listener is attached.
 */
package com.alvovo.video;

import android.view.View;

class PlayClickListener implements View.OnClickListener {

    final RecipeVideoFragment fragment;

    PlayClickListener(RecipeVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.actionListener != null)
            fragment.actionListener.onPlayVideoClick(fragment.recipe);
    }
}

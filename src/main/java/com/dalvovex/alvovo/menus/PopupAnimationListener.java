/*
 * Chains the popup's enter animations: each time one ends, the popup starts the next queued one,
 * so the buttons appear one after another.
 */
package com.dalvovex.alvovo.menus;

import android.view.animation.Animation;

import com.belbelia.animation.AnimationListenerAdapter;

class PopupAnimationListener extends AnimationListenerAdapter {
    final RecipeSharePopup popup;

    PopupAnimationListener(RecipeSharePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        popup.runNextAnimation();
    }
}

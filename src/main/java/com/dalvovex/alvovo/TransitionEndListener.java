/*
 * When an animation on the details screen ends, this shows the favorite button and fades its
 * drawable over 500 ms. It then removes the animated view from its frame layout and hides the
 * overlay.
 */
package com.dalvovex.alvovo;

import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.belbelia.animation.AnimationListenerAdapter;

class TransitionEndListener extends AnimationListenerAdapter {
    final RecipeDetailsActivity activity;
    final FrameLayout layout;
    final View view;

    TransitionEndListener(RecipeDetailsActivity activity, FrameLayout layout, View view) {
        this.activity = activity;
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The button's drawable must be a TransitionDrawable for the cast on the next line to
        // succeed.
        activity.favoriteButton.setVisibility(View.VISIBLE);
        ((TransitionDrawable) activity.favoriteButton.getDrawable()).startTransition(500);
        layout.removeView(view);
        activity.hideOverlay();
    }
}

/*
 * Runs the same show, hide and moveTo steps as ObjectAnimatorStrategy with nineoldandroids
 * animators, for the devices before Honeycomb that AnimatorStrategy.create selects. The end of a
 * move is reported through PreHoneycombEndListener.
 */
package com.alvovo.ui2;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.belbelia.typeface.AnimationEndCallback;

class PreHoneycombStrategy extends AnimatorStrategy {
    public void show(final View imageView, float x, float y, boolean animated) {
        AnimatorSet builder = new AnimatorSet();
        // A pivot at 0,0 keeps the top-left corner in place while the scale returns to 1.
        builder.playTogether(ObjectAnimator.ofFloat(imageView, "x", new float[]{x}),
                ObjectAnimator.ofFloat(imageView, "y", new float[]{y}),
                ObjectAnimator.ofFloat(imageView, "pivotY", new float[]{0}),
                ObjectAnimator.ofFloat(imageView, "pivotX", new float[]{0}),
                ObjectAnimator.ofFloat(imageView, "scaleY", new float[]{1}),
                ObjectAnimator.ofFloat(imageView, "scaleX", new float[]{1})
        );
        // With animated false the set runs at zero duration, so the view jumps straight to x, y.
        if (!animated)
            builder.setDuration(0);
        builder.start();
    }

    public void hide(final View imageView, float x, float y, boolean animated) {
        AnimatorSet builder = new AnimatorSet();
        // Shrinks to 0.3 of full size around the top-left corner placed at x, y.
        builder.playTogether(ObjectAnimator.ofFloat(imageView, "x", new float[]{x}),
                ObjectAnimator.ofFloat(imageView, "y", new float[]{y}),
                ObjectAnimator.ofFloat(imageView, "pivotY", new float[]{0}),
                ObjectAnimator.ofFloat(imageView, "pivotX", new float[]{0}),
                ObjectAnimator.ofFloat(imageView, "scaleY", new float[]{0.3f}),
                ObjectAnimator.ofFloat(imageView, "scaleX", new float[]{0.3f})
        );
        if (!animated)
            builder.setDuration(0);
        builder.start();
    }

    /**
     * Moves only position, over duration milliseconds.
     */
    public void moveTo(final View viewToMove, float x, float y, int duration, AnimationEndCallback callback) {

        AnimatorSet builder = new AnimatorSet();
        builder.playTogether(ObjectAnimator.ofFloat(viewToMove, "x", new float[]{x}),
                ObjectAnimator.ofFloat(viewToMove, "y", new float[]{y}));
        builder.setDuration(duration);
        builder.start();
        // Attached after start; the callback gets null when the set ends.
        builder.addListener(new PreHoneycombEndListener(this, callback));


    }


}

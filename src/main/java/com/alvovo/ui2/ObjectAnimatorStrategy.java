/*
 * Animates a view's position and scale with nineoldandroids ObjectAnimators grouped in one
 * AnimatorSet per call. show and hide move the view to x, y and scale it to 1 or 0.3 around its
 * top-left corner. moveTo changes only position and reports the end through AnimatorEndListener.
 */
package com.alvovo.ui2;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.belbelia.typeface.AnimationEndCallback;

/**
 * Matches AnimatorStrategy.create, which builds this class only from Honeycomb on.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
class ObjectAnimatorStrategy extends AnimatorStrategy {


    /**
     * Moves the view to x, y at full scale. A pivot at 0,0 keeps the top-left corner fixed while
     * the scale changes. When animated is false, builder.setDuration(0) is called before builder.start().
     */
    public void show(final View imageView, float x, float y, boolean animated) {
        AnimatorSet builder = new AnimatorSet();
        builder.playTogether(ObjectAnimator.ofFloat(imageView, "x", new float[]{x}),
                ObjectAnimator.ofFloat(imageView, "y", new float[]{y}),
                ObjectAnimator.ofFloat(imageView, "pivotY", new float[]{0}),
                ObjectAnimator.ofFloat(imageView, "pivotX", new float[]{0}),
                ObjectAnimator.ofFloat(imageView, "scaleY", new float[]{1}),
                ObjectAnimator.ofFloat(imageView, "scaleX", new float[]{1})
        );
        if (!animated)
            builder.setDuration(0);
        builder.start();
    }

    /**
     * Same as show but ends at 0.3 scale; e.g. a 200 by 100 view shrinks to 60 by 30 with its
     * top-left corner at x, y.
     */
    public void hide(final View imageView, float x, float y, boolean animated) {
        AnimatorSet builder = new AnimatorSet();
        builder.playTogether(ObjectAnimator.ofFloat(imageView, "x", new float[]{x}),
                ObjectAnimator.ofFloat(imageView, "y", new float[]{y}),
                ObjectAnimator.ofFloat(imageView, "pivotY", new float[]{0}),
                ObjectAnimator.ofFloat(imageView, "pivotX", new float[]{0}),
                ObjectAnimator.ofFloat(imageView, "scaleY", new float[]{0.3f}),
                ObjectAnimator.ofFloat(imageView, "scaleX", new float[]{0.3f})
        );

        // With animated false the set runs at zero duration, so the view jumps to the end values.
        if (!animated)
            builder.setDuration(0);
        builder.start();

    }

    /**
     * Animates only x and y over duration milliseconds; scale and pivot keep their current values.
     */
    public void moveTo(final View viewToMove, float x, float y, int duration, AnimationEndCallback callback) {
        AnimatorSet builder = new AnimatorSet();
        builder.playTogether(ObjectAnimator.ofFloat(viewToMove, "x", new float[]{x}), ObjectAnimator.ofFloat(viewToMove, "y", new float[]{y}));
        builder.setDuration(duration);
        builder.start();
        // Attached after start; when the set ends the callback receives null, not the animator.
        builder.addListener(new AnimatorEndListener(this, callback));
    }


}

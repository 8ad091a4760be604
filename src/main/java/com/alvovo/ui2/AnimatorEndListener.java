package com.alvovo.ui2;

import com.nineoldandroids.animation.Animator;
import com.belbelia.typeface.AnimationEndCallback;

/**
 * Only onAnimationEnd reaches the callback, always with a null argument. The other calls do
 * nothing, and a null callback is ignored.
 */
class AnimatorEndListener implements Animator.AnimatorListener {


    final ObjectAnimatorStrategy strategy;
    final AnimationEndCallback callback;

    AnimatorEndListener(ObjectAnimatorStrategy strategy, AnimationEndCallback callback) {
        this.strategy = strategy;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (callback != null)
            callback.onAnimationEnd(null);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}

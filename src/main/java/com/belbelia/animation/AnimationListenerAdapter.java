/*
 * Implements Animation.AnimationListener and AnimationEndCallback with a single onAnimationEnd. A
 * subclass that overrides it is told about both view animation ends and move animation ends; the
 * start and repeat methods do nothing.
 */
package com.belbelia.animation;

import android.view.animation.Animation;

import com.belbelia.typeface.AnimationEndCallback;

/**
 * An animation listener with empty methods; subclasses override the ones they need. It also
 * serves as the end callback of the move animations.
 */
public abstract class AnimationListenerAdapter implements Animation.AnimationListener, AnimationEndCallback {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

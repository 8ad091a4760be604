/*
 * A one-method interface. AnimationListenerAdapter's onAnimationEnd satisfies both it and
 * AnimationListener.
 */
package com.belbelia.typeface;

import android.view.animation.Animation;

/**
 * Told when a move animation ends (the animation may be null when a property animator ran).
 */
public interface AnimationEndCallback {
    void onAnimationEnd(Animation animation);
}

/*
 * Ease-out curve 1 - (1 - t)^5 that starts fast and slows toward 1; for example, t = 0.5 gives
 * 0.96875.
 */
package com.dalvovex.alvovo.views;

import android.view.animation.Interpolator;

final class EaseOutQuintInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
    t -= 1.0f;
    return t * (t * t * t * t) + 1.0f;
    }
}

package com.alvovo.ui2;

import com.c.a.a_2;
import com.c.a.b_2;
import com.belbelia.typeface.AnimationEndCallback;

/**
 * Only b() reaches the callback, always with a null argument. a() and c() do nothing, and a null
 * callback is ignored.
 */
class PreHoneycombEndListener implements b_2 {

    final PreHoneycombStrategy strategy;
    final AnimationEndCallback callback;

    PreHoneycombEndListener(PreHoneycombStrategy strategy, AnimationEndCallback callback) {
        this.strategy = strategy;
        this.callback = callback;
    }

    @Override
    public void a(a_2 animation) {

    }

    @Override
    public void b(a_2 animation) {
        if (callback != null)
            callback.onAnimationEnd(null);
    }

    @Override
    public void c(a_2 animation) {

    }
}

package com.alvovo.ui2;

import android.os.Build;
import android.view.View;

import com.belbelia.typeface.AnimationEndCallback;

/**
 * Chooses how a view is shown, hidden and moved. create returns ObjectAnimatorStrategy on
 * Honeycomb and later and PreHoneycombStrategy before, and callers use only the abstract methods.
 */
public abstract class AnimatorStrategy {

    public static AnimatorStrategy create() {

        AnimatorStrategy animator;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            animator = new ObjectAnimatorStrategy();
        } else {
            animator = new PreHoneycombStrategy();
        }
        return animator;
    }


    public abstract void show(final View imageView, float x, float y, boolean animated);

    public abstract void hide(final View imageView, float x, float y, boolean animated);

    /**
     * In both subclasses the callback runs, with a null argument, when the move ends.
     */
    public abstract void moveTo(final View imageView, float x, float y, int duration, AnimationEndCallback callback);
}

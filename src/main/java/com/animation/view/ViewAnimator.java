/*
 * translateBy cancels any running slide before setting the offset, so the scroll does not fight an
 * older animation. translateTo starts from the current offset and slides over 200 ms.
 */
package com.animation.view;

import android.view.View;

/**
 * Moves a view vertically from its laid-out place: translateBy follows at once (a scroll), and
 * translateTo slides there.
 */
public class ViewAnimator {

    public static void translateBy(View view, int dy) {
        view.animate().cancel();
        view.setTranslationY(dy);
    }

    public static void translateTo(View view, int y) {
        view.animate().translationY(y).setDuration(200);
    }
}

/*
 * Runnable posted by LocalizedEditText that later hands the left and right drawables, unchanged,
 * to setDrawables, which does any right-to-left swap.
 */
package com.belbelia.views;

import android.graphics.drawable.Drawable;

class LocalizedEditTextUpdater implements Runnable {
    final LocalizedEditText view;
    final Drawable leftDrawable;
    final Drawable rightDrawable;

    LocalizedEditTextUpdater(LocalizedEditText view, Drawable leftDrawable, Drawable rightDrawable) {
        this.view = view;
        this.leftDrawable = leftDrawable;
        this.rightDrawable = rightDrawable;
    }

    @Override
    public void run() {
        this.view.setDrawables(leftDrawable, rightDrawable);
    }
}

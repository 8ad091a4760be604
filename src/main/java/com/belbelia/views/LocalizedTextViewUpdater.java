/*
 * Runnable posted by LocalizedTextView that sets the view's left and right compound drawables,
 * swapping them when isRtl reports a right-to-left locale.
 */
package com.belbelia.views;

import android.graphics.drawable.Drawable;

class LocalizedTextViewUpdater implements Runnable {
    final LocalizedTextView view;
    final Drawable rightDrawable;
    final Drawable leftDrawable;

    /**
     * Takes the right drawable before the left, which matches the order
     * LocalizedTextView.setDrawables passes them.
     */
    LocalizedTextViewUpdater(LocalizedTextView view, Drawable rightDrawable, Drawable leftDrawable) {
        this.view = view;
        this.rightDrawable = rightDrawable;
        this.leftDrawable = leftDrawable;
    }

    @Override
    public void run() {
        // Holds left, top, right, bottom; entries 1 and 3 keep whatever top and bottom drawables
        // the view already has.
        Drawable[] drawables = this.view.getCompoundDrawables();
        if (LocalizedTextView.isRtl()) {
            this.view.setCompoundDrawablesWithIntrinsicBounds(
                    rightDrawable, drawables[1],
                    leftDrawable, drawables[3]
            );
        } else {
            this.view.setCompoundDrawablesWithIntrinsicBounds(
                    leftDrawable, drawables[1],
                    rightDrawable, drawables[3]
            );
        }
    }
}

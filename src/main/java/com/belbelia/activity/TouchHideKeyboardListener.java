/*
 * Touch listener attached across the layout by BaseFragmentActivity that hides the soft keyboard
 * on every touch.
 */
package com.belbelia.activity;

import android.view.MotionEvent;
import android.view.View;

import com.belbelia.typeface.KeyboardUtils;

class TouchHideKeyboardListener implements View.OnTouchListener {

    final BaseFragmentActivity activity;

    TouchHideKeyboardListener(BaseFragmentActivity base) {

        activity = base;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            KeyboardUtils.hideKeyboard(activity);
        } catch (Exception ex) {
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it
        // normally.
        return false;
    }
}

/*
 * Static helpers with no shared state, each acting on the activity or view it is given. They hide
 * the soft keyboard for an activity's window, set a typeface on text views, and run an animation
 * resource on a view.
 */
package com.belbelia.typeface;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Small view helpers: the soft keyboard, the app typeface and one-shot animations.
 */
public class KeyboardUtils {

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            // With nothing focused, the decor view's window token is used, so the keyboard is
            // still hidden for this window.
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /**
     * Sets the typeface on a text view (buttons and edit texts included); other views and null are
     * ignored.
     */
    public static void setTypeface(View view, Typeface typeface) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        }
    }

    public static void startAnimation(View view, int animRes) {
        // Loads a new Animation on every call, and starting it replaces any animation already
        // running on the view.
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), animRes));
    }
}

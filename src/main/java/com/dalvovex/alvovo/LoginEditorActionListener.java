/*
 * Lets the keyboard's Go action submit the login form.
 */
package com.dalvovex.alvovo;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/*package*/ class LoginEditorActionListener implements TextView.OnEditorActionListener {

    final LoginActivity activity;

    LoginEditorActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int id, KeyEvent event) {

        boolean actionKnown = false;

        // Need an IME return behaviour
        if (id == EditorInfo.IME_ACTION_GO) {

            activity.attemptLogin();
            actionKnown = true;
        }

        // True only for IME_ACTION_GO, which consumes that action; other actions return false and
        // fall through to the default handling.
        return actionKnown;
    }
}

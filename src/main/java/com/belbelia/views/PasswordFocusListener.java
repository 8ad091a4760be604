/*
 * Focus listener for PasswordEditText that, on focus gain, posts the cursor move so it runs after
 * the current focus handling. It then passes every focus change on to the caller's listener, if
 * one is set.
 */
package com.belbelia.views;

import android.view.View;

class PasswordFocusListener implements View.OnFocusChangeListener {
    final PasswordEditText editText;

    PasswordFocusListener(PasswordEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            editText.post(editText.moveCursorToEnd);
        }

        if (editText.userFocusListener != null) {
            editText.userFocusListener.onFocusChange(view, hasFocus);
        }
    }
}

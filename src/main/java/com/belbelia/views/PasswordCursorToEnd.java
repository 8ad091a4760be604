/*
 * Runnable that moves a PasswordEditText's cursor after its last character, or to position 0 when
 * the text is empty.
 */
package com.belbelia.views;

class PasswordCursorToEnd implements Runnable {
    final PasswordEditText editText;

    PasswordCursorToEnd(PasswordEditText editText) {
        this.editText = editText;
    }

    @Override
    public void run() {
        editText.setSelection(editText.getText().length());
    }
}

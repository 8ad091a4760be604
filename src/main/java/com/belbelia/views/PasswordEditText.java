/*
 * EditText set to masked password input that moves the cursor to the end of the text whenever the
 * field gains focus. It installs PasswordFocusListener as the real focus listener and keeps any
 * listener a caller sets in userFocusListener. The internal listener calls that one after posting
 * the cursor move.
 */
package com.belbelia.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

public class PasswordEditText extends EditText {

    View.OnFocusChangeListener userFocusListener = null;
    private OnFocusChangeListener focusListener = new PasswordFocusListener(this);
    /**
     * A single Runnable instance, reused and posted on each focus gain.
     */
    Runnable moveCursorToEnd = new PasswordCursorToEnd(this);

    public PasswordEditText(Context context) {
        super(context);
        initialize();
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    private void initialize() {
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Uses the superclass setter because the override below only records the caller's
        // listener.
        super.setOnFocusChangeListener(focusListener);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        // The internal focus listener stays installed and calls this one on every focus change.
        this.userFocusListener = listener;
    }
}

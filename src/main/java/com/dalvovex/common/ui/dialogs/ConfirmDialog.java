/*
 * Builds its arguments through GenericDialogFragment's factory and is its own button listener,
 * turning button indexes into the two ConfirmDialogListener calls.
 */
package com.dalvovex.common.ui.dialogs;

import android.content.Context;

import com.manalalalem.R;
import com.belbelia.fragments.dialogs.GenericDialogFragment;
import com.belbelia.fragments.dialogs.GenericDialogListener;

/**
 * A message with two buttons, OK (index 0) and cancel (index 1). Cancel and Back both reach
 * onCancel.
 */
public class ConfirmDialog extends GenericDialogFragment implements GenericDialogListener {

    /**
     * Held only in this field, not in the arguments bundle; while it is null, button clicks reach
     * no one.
     */
    ConfirmDialogListener confirmListener;

    public static ConfirmDialog newInstance(Context context, String message, ConfirmDialogListener listener) {
        ConfirmDialog dialog = new ConfirmDialog();
        // A throwaway generic dialog supplies the bundle with no title and the OK and cancel
        // labels; only its arguments are kept.
        dialog.setArguments(GenericDialogFragment.newInstance(context, null, message,
                R.string.dlg_btn_ok, R.string.dlg_btn_cancel).getArguments());
        dialog.confirmListener = listener;
        return dialog;
    }

    @Override
    public GenericDialogListener getListener() {
        return this;
    }

    @Override
    public boolean onButtonClick(GenericDialogFragment dialog, int button) {
        if (confirmListener != null) {
            // Index 0 confirms; every other index, not only 1, counts as cancel. True is returned
            // even when there is no listener.
            if (button == 0) {
                confirmListener.onConfirm(this);
            } else {
                confirmListener.onCancel(this);
            }
        }
        return true;
    }
}

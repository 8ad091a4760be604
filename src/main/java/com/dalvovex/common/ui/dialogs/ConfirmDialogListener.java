/*
 * Both calls pass the dialog itself, so one listener can tell several dialogs apart.
 */
package com.dalvovex.common.ui.dialogs;

/**
 * Told which way a ConfirmDialog was closed: the confirm button, or cancel (its button or Back).
 */
public interface ConfirmDialogListener {
    void onConfirm(ConfirmDialog dialog);

    void onCancel(ConfirmDialog dialog);
}

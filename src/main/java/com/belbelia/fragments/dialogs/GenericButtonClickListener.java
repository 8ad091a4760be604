/*
 * Handles a tap on a generic dialog button. It reads the button's index from its tag, passes it to
 * the dialog's listener, and closes the dialog only if the listener returns true.
 */
package com.belbelia.fragments.dialogs;

import android.view.View;

class GenericButtonClickListener implements View.OnClickListener {

  final GenericDialogFragment dialog;

  GenericButtonClickListener(GenericDialogFragment dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {

    int idx = (Integer) v.getTag();

    GenericDialogListener listener = dialog.getListener();
    if (listener != null && listener.onButtonClick(dialog, idx)) {
      dialog.dismissAllowingStateLoss();
    }
  }

}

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

    GenericDialogListener ls = dialog.getListener();
    // Dismisses only when a listener exists and returns true; otherwise the dialog stays open.
    if (ls != null && ls.onButtonClick(dialog, idx)) {
      dialog.dismissAllowingStateLoss();
    }
  }

}

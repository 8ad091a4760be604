/*
 * When a Google Play services error dialog is cancelled, sends the fragment's error code to the
 * listener found from its target fragment or activity, if there is one.
 */
package com.belbelia.fragments.dialogs;

import android.content.DialogInterface;

class ErrorDialogCancelListener implements DialogInterface.OnCancelListener {

  final ErrorDialogFragment fragment;

  ErrorDialogCancelListener(ErrorDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    ErrorDialogListener listener = fragment.getListener();

    if (listener != null) {
      listener.onErrorDialogResult(fragment, fragment.errorCode);
    }
  }
}

/*
 * Receives the error code when a Google Play services error dialog is cancelled.
 */
package com.belbelia.fragments.dialogs;

public interface ErrorDialogListener {
  void onErrorDialogResult(ErrorDialogFragment dialog, int errorCode);
}

package com.belbelia.fragments.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.GooglePlayServicesUtil;

public class ErrorDialogFragment extends DialogFragment {

  int errorCode;

  private int requestCode;

  /**
   * errorCode is a Google Play services error code; requestCode is the request code the error dialog passes on
   * when it starts its resolution activity.
   */
  public static ErrorDialogFragment newInstance(int errorCode, int requestCode) {
    ErrorDialogFragment f = new ErrorDialogFragment();
    Bundle args = new Bundle();
    args.putInt("error", errorCode);
    args.putInt("req_code", requestCode);

    f.setArguments(args);

    return f;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);


    errorCode = getArguments().getInt("error");
    requestCode = getArguments().getInt("req_code");
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // cancelListener is a field initializer, so it exists before this runs.
    return GooglePlayServicesUtil.getErrorDialog(errorCode,
        getActivity(), requestCode, cancelListener);
  }

  private DialogInterface.OnCancelListener cancelListener = new ErrorDialogCancelListener(this);

  @Override
  public void onCancel(DialogInterface dialog) {
    // DialogFragment sets itself as the dialog's cancel listener, so the cancel is passed on here.
    super.onCancel(dialog);
    cancelListener.onCancel(dialog);
  }

  /**
   * The target fragment comes first, then the activity, else null.
   */
  final ErrorDialogListener getListener() {
    Fragment target = getTargetFragment();

    if (target instanceof ErrorDialogListener) {
      return (ErrorDialogListener) target;
    } else {
      FragmentActivity act = getActivity();
      return (act instanceof ErrorDialogListener) ? (ErrorDialogListener) act : null;
    }
  }
}

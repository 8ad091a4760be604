/*
 * Dialog button listener for BaseFragmentActivity: any button finishes the activity when
 * finishOnDismiss was set, otherwise nothing happens beyond returning true.
 */
package com.belbelia.activity;

import com.belbelia.fragments.dialogs.GenericDialogFragment;
import com.belbelia.fragments.dialogs.GenericDialogListener;

class BaseFragmentActivityDialogFinishListener implements GenericDialogListener {

    final boolean finishOnDismiss;
    final BaseFragmentActivity activity;

    BaseFragmentActivityDialogFinishListener(BaseFragmentActivity activity, boolean finishOnDismiss) {
        this.activity = activity;
        this.finishOnDismiss = finishOnDismiss;
    }

    @Override
    public boolean onButtonClick(GenericDialogFragment dialog, int button) {
        // The dialog and button index are not looked at; only the flag decides.
        if (finishOnDismiss) {
            activity.finish();
        }

        return true;
    }
}

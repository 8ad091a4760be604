package com.dalvovex.alvovo;

import com.belbelia.fragments.dialogs.GenericDialogFragment;
import com.belbelia.fragments.dialogs.GenericDialogListener;

/*package*/ class InviteDialogCallback implements GenericDialogListener {

    final InviteDialogHandler parent;

    InviteDialogCallback(InviteDialogHandler parent) {
        this.parent = parent;
    }

    @Override
    public boolean onButtonClick(GenericDialogFragment sender, int button) {

        // Button 0 starts the WhatsApp share. Button 1 abandons sharing and closes the screen. The
        // dialog is dismissed in both cases.
        switch (button) {
            case 0:
                parent.activity.onWhatsAppShare();
                break;
            case 1:
                parent.activity.shareStarted = false;
                parent.activity.finish();
                break;
        }

        sender.dismiss();

        return false;
    }
}

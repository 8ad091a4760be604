package com.belbelia.fragments;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener {
	final DialogBaseFragment owner;

	DialogKeyListener(DialogBaseFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// A repeat count of 0 skips auto-repeat events. Returning false when nothing was popped
		// lets the dialog handle Back as usual.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			return owner.popChildBackStack();
		}
		return false;
	}
}

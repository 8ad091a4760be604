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
		// Only the first key-down of a press pops; key-up and auto-repeat events do not. Returning
		// false when nothing was popped lets the dialog handle Back as usual.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
			return owner.popChildBackStack();
		}
		return false;
	}
}

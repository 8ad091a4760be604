/*
 * Base dialog fragment that drops the title bar, stores its created view and routes the Back key
 * through DialogKeyListener, which first pops the child fragment back stack. Its helpers set the
 * visibility or text of a child view found by id, and they report whether such a view was found.
 */
package com.belbelia.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public abstract class DialogBaseFragment extends DialogFragment {
	protected View rootView;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		rootView = view;
	}

	/**
	 * Returns false when no view has that id; unlike setTextById, a null view is not checked here.
	 */
	protected boolean setViewVisibility(View view, int id, int visibility) {
		View v = view.findViewById(id);
		if (v == null) {
			return false;
		}
		v.setVisibility(visibility);
		return true;
	}


	protected boolean setTextById(View view, int id, String value) {
		if (view == null) {
			return false;
		}
		
		View textView = view.findViewById(id);
		// Also returns false when the id belongs to a view that is not a TextView.
		if (textView == null || !(textView instanceof TextView)) {
			return false;
		}
		((TextView) textView).setText(value);
		return true;
	}

	/**
	 * popBackStackImmediate throws IllegalStateException once state has been saved, and that case
	 * is reported as nothing popped.
	 */
	public boolean popChildBackStack() {
		try {
			return getChildFragmentManager().popBackStackImmediate();
		} catch (IllegalStateException e) {
			return false;
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		if (dialog != null) {
			// requestFeature must run before content is added, so it is called right after the
			// dialog is built.
			dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			dialog.setOnKeyListener(new DialogKeyListener(this));
		}
		return dialog;
	}

}

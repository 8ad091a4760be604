/*
 * Base fragment that keeps the view passed to onViewCreated in rootView for subclasses; rootView
 * stays null until then.
 */
package com.belbelia.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public abstract class BaseFragment extends Fragment {

	protected View rootView;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		this.rootView = view;
	}
}

/*
 * Click listener that calls retry on its LoadingStateFragment, which resets it to an initial load
 * and shows loading again.
 */
package com.belbelia.fragments;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final LoadingStateFragment owner;

	RetryClickListener(LoadingStateFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.retry();
	}
}

/*
 * Keeps a reference to its fragment, so a delayed post can later reach the fragment's loadingView.
 */
package com.belbelia.fragments;

/**
 * Fades in the loading view. showLoading posts it with a 3000 ms delay.
 */
class ShowLoadingRunnable implements Runnable {
	final LoadingStateFragment owner;

	ShowLoadingRunnable(LoadingStateFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.fadeIn(owner.loadingView);
	}
}

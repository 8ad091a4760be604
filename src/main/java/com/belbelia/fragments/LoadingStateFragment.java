/*
 * Base fragment that switches among empty, loading and error views, which the subclass layout must
 * provide under fixed ids. A load starts with showLoading, which hides the other views and
 * schedules showLoadingRunnable, and ends with onDataLoaded, which cancels that runnable and shows
 * the error or empty view only for an initial load. A tap on the error view calls retry, which
 * starts the cycle again. The pending runnable is also cancelled in onPause.
 */
package com.belbelia.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.belbelia.IdRes;

import java.util.Collection;

public abstract class LoadingStateFragment extends Fragment {
	private View emptyView;
	View loadingView;
	private View errorView;
	/**
	 * Stays true until a load succeeds; after that, failures and empty results leave the current
	 * content in place.
	 */
	private boolean initialLoad = true;
	/**
	 * Bound to the looper of the thread that constructs the fragment, and the runnable runs on
	 * that thread.
	 */
	private Handler handler = new Handler();
	private Runnable showLoadingRunnable = new ShowLoadingRunnable(this);

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		emptyView = view.findViewById(IdRes.empty);
		loadingView = view.findViewById(IdRes.loading);
		errorView = view.findViewById(IdRes.error);

		// All three views start hidden; each must exist in the layout, because a missing id fails
		// here.
		emptyView.setVisibility(View.GONE);
		loadingView.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);

		errorView.setOnClickListener(new RetryClickListener(this));
	}

	/**
	 * Null means failure and any collection means success. On the first load, null shows the error
	 * view and keeps initialLoad true, an empty list shows the empty view, and a non-empty list
	 * hides it. After one success, null changes nothing and any list hides the empty view.
	 */
	protected void onDataLoaded(Collection<?> data) {
		handler.removeCallbacks(showLoadingRunnable);
		// The loading view stays VISIBLE, and the fill-after fade keeps it transparent.
		fadeOut(loadingView);
		if (data == null) {
			if (initialLoad) {
				fadeIn(errorView);
			}
		} else if (data.size() == 0 && initialLoad) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
		if (initialLoad) {
			initialLoad = (data == null);
		}
	}

	public void retry() {
		initialLoad = true;
		showLoading();
	}

	/**
	 * Hides the error and empty views and fades in the loading view after a
	 * delay.
	 */
	public void showLoading() {
		errorView.clearAnimation();
		errorView.setVisibility(View.GONE);
		emptyView.setVisibility(View.GONE);
		handler.removeCallbacks(showLoadingRunnable);
		// Removing first leaves at most one post pending, so repeated calls restart the 3000 ms
		// delay instead of stacking.
		handler.postDelayed(showLoadingRunnable, 3000);
	}

	@Override
	public void onPause() {
		// Stops a pending post from firing while the fragment is paused.
		handler.removeCallbacks(showLoadingRunnable);
		super.onPause();
	}

	/**
	 * Without an activity the view still becomes visible, only without the 200 ms fade.
	 */
	void fadeIn(View view) {
		view.setVisibility(View.VISIBLE);
		if (getActivity() != null) {
			Animation animation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
			animation.setDuration(200);
			animation.setFillAfter(true);
			view.startAnimation(animation);
		}
	}

	private void fadeOut(View view) {

		if (getActivity() != null) {
			Animation animation = AnimationUtils
					.loadAnimation(getActivity(), android.R.anim.fade_out);
			animation.setFillAfter(true);
			animation.setDuration(200);
			view.startAnimation(animation);
		}
	}

}

/*
 * Pages over the list held in the owning RecipeVideosFragment, creating a fresh
 * RecipeVideoFragment for a position whenever the FragmentPagerAdapter asks for one.
 */
package com.alvovo.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alvovo.video.RecipeVideoFragment;

/**
 * One RecipeVideoFragment per recipe. The count and the items read fragment.recipes directly, so
 * that list must match what the pager was last notified of.
 */
class RecipeVideosPagerAdapter extends FragmentPagerAdapter {

	final RecipeVideosFragment fragment;

	public RecipeVideosPagerAdapter(RecipeVideosFragment fragment,
			FragmentManager fm) {
		super(fm);
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// getItem is asked only for positions below this count, so it indexes the list directly.
		return fragment.recipes.size();
	}

	@Override
	public Fragment getItem(int position) {
		return RecipeVideoFragment.newInstance(fragment.recipes.get(position));
	}

}

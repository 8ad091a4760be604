/*
 * Keeps the image viewer in step with paging. It records the selected index, resets zoom on the
 * tracked views and shows a one-based counter, so position 2 of 5 photos shows "3/5".
 */
package com.dalvovex.alvovo;

import android.support.v4.view.ViewPager;

/*package*/ class ImagePagerListener implements ViewPager.OnPageChangeListener {

    final ViewImageActivity activity;

    ImagePagerListener(ViewImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.startIndex = position;
        activity.pagerAdapter.recycleViews();
        activity.titleView.setText((position + 1) + "/" + activity.photos.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

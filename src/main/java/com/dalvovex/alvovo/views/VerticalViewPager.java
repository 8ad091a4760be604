/*
 * Child i is measured at exactly the pager's size and placed in the band from i times the height
 * to the next multiple, so only child 0 lies inside the pager's own bounds. Every child carries
 * PagerLayoutParams, and dataSetChanged only asks for a new measure and layout pass.
 */
package com.dalvovex.alvovo.views;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.view.AbsSavedState;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages stacked top to bottom, each one the pager's full size.
 */
public class VerticalViewPager extends ViewGroup {
    /**
     * Layout attributes read by PagerLayoutParams: index 0 is the gravity.
     */
    static final int[] LAYOUT_ATTRS = new int[]{android.R.attr.layout_gravity};

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The pages changed: lay them out again.
     */
    void dataSetChanged() {
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a minimum of 0, EXACTLY and AT_MOST specs give their own size and UNSPECIFIED gives
        // 0, so the pager takes whatever its parent allows.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        // Children get EXACTLY the pager's measured size, so their own size requests are
        // overridden.
        measureChildren(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Coordinates are relative to the pager: with a height of 800, child 2 spans 1600 to
            // 2400, outside the pager's 0 to 800.
            child.layout(0, i * height, width, (i + 1) * height);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof PagerLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new PagerLayoutParams();
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Params of any other type are replaced by fresh PagerLayoutParams, and none of their
        // values are carried over.
        return new PagerLayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new PagerLayoutParams(getContext(), attrs);
    }

    public static class SavedState extends AbsSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new SavedStateCreator());

        SavedState(Parcel in, ClassLoader loader) {
            // Restores the superclass state from the parcel, passing the class loader through.
            super(in, loader);
        }
    }
}

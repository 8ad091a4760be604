/*
 * Layout params for VerticalViewPager children. The no-argument form fills the parent, and XML
 * inflation reads only gravity from the pager's layout attributes.
 */
package com.dalvovex.alvovo.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

public class PagerLayoutParams extends ViewGroup.LayoutParams {
    public boolean isDecor;

    public int gravity;

    float widthFactor = 0.f;

    boolean needsMeasure;

    int position;

    int childIndex;

    public PagerLayoutParams() {
        super(MATCH_PARENT, MATCH_PARENT);
    }

    public PagerLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a = context.obtainStyledAttributes(attrs, VerticalViewPager.LAYOUT_ATTRS);
        // Index 0 of LAYOUT_ATTRS is read as gravity, and TOP is used when it is unset.
        gravity = a.getInteger(0, Gravity.TOP);
        a.recycle();
    }
}

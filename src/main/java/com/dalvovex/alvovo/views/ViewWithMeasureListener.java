/*
 * Plain View that notifies an OnMeasureListener after each layout pass, so other code can react
 * once the view has its bounds.
 */
package com.dalvovex.alvovo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewWithMeasureListener extends View {

    private OnMeasureListener measureListener;

    public ViewWithMeasureListener(Context context) {
        super(context);
    }

    public ViewWithMeasureListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewWithMeasureListener(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Runs after super, so the listener sees the new bounds; with no listener set, layout
        // proceeds without any notification.
        if (measureListener != null) {
            measureListener.onLayoutPerformed();
        }
    }

    public void setOnMeasureListener(OnMeasureListener measureListener) {
        // Replaces any earlier listener; null stops notifications.
        this.measureListener = measureListener;
    }
}

// Stand-in for Mike Ortiz's TouchImageView: an ImageView that zooms with a pinch gesture.
package com.ortiz.touch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class TouchImageView extends ImageView {
    static final float MAX_ZOOM = 3f;

    private final ScaleGestureDetector scaleDetector;
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return scaleDetector.onTouchEvent(event);
        }
    };

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales the whole view rather than the image matrix, and offers no panning or
                // double-tap zoom, unlike the library.
                float zoom = Math.max(1f, Math.min(MAX_ZOOM, getScaleX() * detector.getScaleFactor()));
                setScaleX(zoom);
                setScaleY(zoom);
                return true;
            }
        });
        setOnTouchListener(touchListener);
    }

    /** The listener that turns touch events into zoom. */
    public View.OnTouchListener getPrivateOnTouchListener() {
        return touchListener;
    }

    /** Back to the unzoomed image. */
    public void resetZoom() {
        setScaleX(1f);
        setScaleY(1f);
    }
}

/*
 * An ImageView that draws its image enlarged by 1.25 and shifted by a parallax offset, and changes
 * its scale type when a load ends or fails. Callers set the offset while scrolling, and the view
 * redraws only when the offset actually changes.
 */
package com.alvovo.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Recipe image of a list row or tile. The parallax offset (from -height/4 to 0) shifts the drawn
 * image vertically; ImageLoader reports the end of a load for the url in the view's tag.
 */
public class TileImageView extends ImageView {

    private float parallaxOffset;

    public TileImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParallaxOffset(float px) {
        // Skipping equal values avoids an invalidate on every scroll event that leaves the offset
        // the same.
        if (px != parallaxOffset) {
            parallaxOffset = px;
            invalidate();
        }
    }

    /** The image arrived: it fills the tile. */
    public void onLoadComplete() {
        setScaleType(ScaleType.CENTER_CROP);
    }

    /** No image: whatever placeholder is shown is fitted whole. */
    public void onLoadFailed() {
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn a quarter taller than the view (scaled from the top centre), so
        // moving it up by at most height/4 never leaves a gap at the bottom.
        int save = canvas.save();
        canvas.translate(0, parallaxOffset);
        // Scaling about the top centre keeps the top edge fixed. For example, a view 200 px tall
        // draws 250 px of image, and an offset of -50 shows the last 200 px of it.
        canvas.scale(1.25f, 1.25f, getWidth() / 2f, 0);
        super.onDraw(canvas);
        // restoreToCount undoes both transforms, so anything drawn afterwards on this canvas is
        // neither shifted nor scaled.
        canvas.restoreToCount(save);
    }
}

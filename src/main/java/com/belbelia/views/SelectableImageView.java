/*
 * Checkable ImageView that tints its image with one color when checked and another when not.
 * loadAttributes builds both filters once from the selectionTint and defaultTint attributes.
 * setChecked records the state and requests a redraw, and onDraw applies the matching filter just
 * before the image is drawn.
 */
package com.belbelia.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

import com.belbelia.StyleableResources;

public class SelectableImageView extends ImageView implements Checkable {
    /**
     * Read by onDraw on every draw pass to choose which filter to apply.
     */
    boolean checked = false;
    private PorterDuffColorFilter defaultFilter;
    private PorterDuffColorFilter selectedFilter;

    public SelectableImageView(Context context) {
        super(context);
        loadAttributes(null);
    }

    public SelectableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public SelectableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SelectableImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadAttributes(attrs);
    }

    private void loadAttributes(AttributeSet attributeSet) {
        // Defaults used when the attributes are absent; the unchecked color is fully transparent,
        // so under SRC_ATOP it leaves the image unchanged.
        int selectionColor = 0x31000000;
        int defaultColor = 0x00000000;
        if (attributeSet != null) {
            TypedArray attributeValues = getContext().getTheme().obtainStyledAttributes(
                    attributeSet,
                    StyleableResources.SelectableImageView,
                    0, 0
            );

            final int attributeCount = attributeValues.getIndexCount();
            for (int i = 0; i < attributeCount; i++) {
                int currentAttributeIndex = attributeValues.getIndex(i);
                if (currentAttributeIndex == StyleableResources.SelectableImageView_selectionTint) {
                    selectionColor = attributeValues.getColor(currentAttributeIndex, selectionColor);
                }

                if (currentAttributeIndex == StyleableResources.SelectableImageView_defaultTint) {
                    defaultColor = attributeValues.getColor(currentAttributeIndex, defaultColor);
                }
            }

            attributeValues.recycle();
        }

        // SRC_ATOP limits each tint to the image's own drawn pixels, so transparent areas are
        // never tinted.
        selectedFilter = new PorterDuffColorFilter(selectionColor, PorterDuff.Mode.SRC_ATOP);
        defaultFilter = new PorterDuffColorFilter(defaultColor, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Clearing the filter and invalidating leads to a redraw, and onDraw then installs the
        // filter for the new state.
        clearColorFilter();
        invalidate();
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void toggle() {
        // Goes through setChecked so toggling uses the same redraw path.
        this.setChecked(!this.checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The filter is set again on every draw, so any color filter set from outside is replaced
        // on the next pass.
        if (this.checked) {
            setColorFilter(selectedFilter);
        } else {
            setColorFilter(defaultFilter);
        }

        super.onDraw(canvas);
    }
}

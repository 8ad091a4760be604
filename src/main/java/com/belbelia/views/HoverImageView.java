/*
 * Tints the image of an ImageView while the view is pressed or selected, and removes the tint
 * otherwise. Each constructor builds one color filter from an optional tintColor attribute, and
 * drawableStateChanged puts that filter on or takes it off whenever the view's drawable state
 * changes.
 */
package com.belbelia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.belbelia.StyleableResources;

public class HoverImageView extends ImageView {

    /**
     * Built once per view in loadAttributes and reused on every state change, so pressing the view
     * creates no new filters.
     */
    private ColorFilter hoverColorFilter;

    public HoverImageView(Context context) {
        super(context);
        loadAttributes(null);
    }

    public HoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public HoverImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
    }

    private void loadAttributes(AttributeSet attributeSet) {
        // Tint used when there is no attribute set or when tintColor is not given.
        int tintColor = 0x31000000;
        if (attributeSet != null) {
            TypedArray attributeValues = getContext().getTheme().obtainStyledAttributes(
                    attributeSet,
                    StyleableResources.HoverImageView,
                    0, 0
            );

            final int attributeCount = attributeValues.getIndexCount();
            // getIndexCount counts only the attributes actually present, so an unset tintColor
            // keeps the default above.
            for (int i = 0; i < attributeCount; i++) {
                int currentAttributeIndex = attributeValues.getIndex(i);
                if (currentAttributeIndex == StyleableResources.HoverImageView_tintColor) {
                    tintColor = attributeValues.getColor(currentAttributeIndex, tintColor);
                }
            }

            // The TypedArray must not be read after recycle, so the color is copied out first.
            attributeValues.recycle();
        }

        // SRC_ATOP paints the tint only where the image has pixels, so transparent areas stay
        // clear.
        hoverColorFilter = new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        // Selected is treated like pressed, so a selected view keeps its tint after the touch
        // ends.
        if (isPressed() || isSelected()) {
            setColorFilter(hoverColorFilter);
        } else {
            clearColorFilter();
        }
    }
}

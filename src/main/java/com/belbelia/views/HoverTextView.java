/*
 * Tints the background drawable of a TextView while the view is pressed. The tint comes from the
 * tintColor attribute of the HoverImageView styleable set. The filter is built once during
 * construction, and drawableStateChanged applies it to the background or clears it as the pressed
 * state changes.
 */
package com.belbelia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import com.belbelia.StyleableResources;

public class HoverTextView extends TextView {

    private PorterDuffColorFilter hoverColorFilter;

    public HoverTextView(Context context) {
        // Chains to the three-argument constructor, so every construction path ends in
        // loadAttributes, and a null attribute set keeps the default tint.
        this(context, null);
    }

    public HoverTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HoverTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
    }

    private void loadAttributes(AttributeSet attributeSet) {
        int tintColor = 0x31000000;
        if (attributeSet != null) {
            TypedArray attributeValues = getContext().getTheme().obtainStyledAttributes(
                    attributeSet,
                    StyleableResources.HoverImageView,
                    0, 0
            );

            final int attributeCount = attributeValues.getIndexCount();
            for (int i = 0; i < attributeCount; i++) {
                int currentAttributeIndex = attributeValues.getIndex(i);
                if (currentAttributeIndex == StyleableResources.HoverImageView_tintColor) {
                    tintColor = attributeValues.getColor(currentAttributeIndex, tintColor);
                }
            }

            attributeValues.recycle();
        }

        hoverColorFilter = new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        // With no background there is nothing to tint, and the text itself is never filtered.
        if (getBackground() != null) {
            // Only pressed counts here, so unlike HoverImageView a selected view shows no tint.
            if (isPressed()) {
                getBackground().setColorFilter(hoverColorFilter);
            } else {
                getBackground().clearColorFilter();
            }
        }
    }
}

/*
 * RadioGroup that reverses the order of added children when the default locale reads right to
 * left, by inserting each new child at index 0 whatever position was asked for. In left-to-right
 * locales children go where they are requested.
 */
package com.belbelia.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import java.util.Locale;

public class LocalizedRadioGroup extends RadioGroup {
    public LocalizedRadioGroup(Context context) {
        super(context);
    }

    public LocalizedRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child) {
        if (isRtl()) {
            // Index -1 appends, while index 0 puts each new button first, so buttons added as A,
            // B, C end up ordered C, B, A.
            super.addView(child, 0);
        } else {
            super.addView(child, -1);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (isRtl()) {
            // In right-to-left locales the requested index is ignored, and the child is always
            // inserted first.
            super.addView(child, 0, params);
        } else {
            super.addView(child, index, params);
        }
    }

    private static boolean isRtl() {
        String displayName = Locale.getDefault().getDisplayName();
        byte direction = Character.getDirectionality(displayName.charAt(0));
        return direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT
                || direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }
}

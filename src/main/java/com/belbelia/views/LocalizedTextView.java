/*
 * TextView that sets its left and right compound drawables from the LocalizedView styleable and
 * swaps them for right-to-left locales. loadAttributes reads the two drawables and calls
 * setDrawables, which posts a LocalizedTextViewUpdater. When the updater runs, it checks isRtl and
 * sets the drawables, keeping the existing top and bottom ones.
 */
package com.belbelia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import com.belbelia.StyleableResources;

import java.util.Locale;

public class LocalizedTextView extends TextView {
    public LocalizedTextView(Context context, AttributeSet attrs) {
        // Chains to the three-argument constructor with no default style attribute.
        this(context, attrs, 0);
    }

    public LocalizedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
    }

    private void loadAttributes(AttributeSet attributeSet) {
        Drawable leftDrawable = null;
        Drawable rightDrawable = null;
        final Context themeContext = this.getContext();
        // With a null attribute set no drawables are read and nothing is posted.
        if (attributeSet != null) {
            TypedArray attributeValues = themeContext.getTheme().obtainStyledAttributes(
                    attributeSet,
                    StyleableResources.LocalizedView,
                    0, 0
            );

            final int attributeCount = attributeValues.getIndexCount();
            for (int i = 0; i < attributeCount; i++) {
                int currentAttributeIndex = attributeValues.getIndex(i);
                if (currentAttributeIndex == StyleableResources.LocalizedView_leftDrawable) {
                    leftDrawable = attributeValues.getDrawable(currentAttributeIndex);
                } else if (currentAttributeIndex == StyleableResources.LocalizedView_rightDrawable) {
                    rightDrawable = attributeValues.getDrawable(currentAttributeIndex);
                }
            }

            attributeValues.recycle();

            // Reached only when attributes were given; an absent attribute passes null, which
            // clears that side.
            setDrawables(leftDrawable, rightDrawable);
        }
    }

    /**
     * Package-private so LocalizedTextViewUpdater can make the same check; it uses the first
     * character of the default locale's display name.
     */
    static boolean isRtl() {
        String displayName = Locale.getDefault().getDisplayName();
        byte direction = Character.getDirectionality(displayName.charAt(0));
        return direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT
                || direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }

    public void setDrawables(Drawable leftDrawable, Drawable rightDrawable) {
        // The updater's constructor takes the right drawable before the left, so this argument
        // order keeps each drawable on its own side; the change happens only after the current
        // message finishes.
        new Handler().post(new LocalizedTextViewUpdater(this, rightDrawable, leftDrawable));
    }
}

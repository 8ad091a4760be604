/*
 * EditText that puts its left and right compound drawables on opposite sides when the default
 * locale reads right to left. The constructor reads leftDrawable and rightDrawable from the
 * LocalizedView styleable and posts a LocalizedEditTextUpdater. When that runs, it calls
 * setDrawables, which swaps the two sides in right-to-left locales and keeps the existing top and
 * bottom drawables.
 */
package com.belbelia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.EditText;

import com.belbelia.StyleableResources;

import java.util.Locale;

public class LocalizedEditText extends EditText {
    public LocalizedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    private void loadAttributes(AttributeSet attributeSet) {
        // Either may stay null when its attribute is absent, which leaves that side with no
        // drawable.
        Drawable leftDrawable = null;
        Drawable rightDrawable = null;
        final Context themeContext = this.getContext();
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

            // The drawables are applied in a later message on the current thread's looper instead
            // of inside the constructor; with a null attribute set nothing is posted.
            new Handler().post(new LocalizedEditTextUpdater(this, leftDrawable, rightDrawable));
        }
    }

    /**
     * Judges direction by the first character of the default locale's display name, so a name
     * written in Hebrew or Arabic script counts as right to left.
     */
    private static boolean isRtl() {
        String displayName = Locale.getDefault().getDisplayName();
        byte direction = Character.getDirectionality(displayName.charAt(0));
        return direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT
                || direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }

    public void setDrawables(Drawable leftDrawable, Drawable rightDrawable) {
        // getCompoundDrawables returns left, top, right, bottom, so indexes 1 and 3 carry over the
        // current top and bottom drawables.
        Drawable[] drawables = this.getCompoundDrawables();
        // Example: in a right-to-left locale, a leftDrawable given in XML ends up on the right
        // edge.
        if (isRtl()) {
            setCompoundDrawablesWithIntrinsicBounds(rightDrawable, drawables[1],
                                                    leftDrawable, drawables[3]);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(leftDrawable, drawables[1],
                                                    rightDrawable, drawables[3]);
        }
    }
}

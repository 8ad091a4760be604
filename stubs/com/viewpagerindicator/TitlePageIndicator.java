// Stand-in for ViewPagerIndicator's TitlePageIndicator: a plain view (the code only inflates it).
package com.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing, while the library's view draws page titles.
 */
public class TitlePageIndicator extends View {
    public TitlePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

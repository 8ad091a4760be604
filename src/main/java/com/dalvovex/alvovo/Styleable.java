package com.dalvovex.alvovo;

import com.manalalalem.R;

/**
 * The attribute tables of the app's custom views, as generated in R.styleable.
 */
public final class Styleable {
    /** TimerView's attributes; index 3 is the hand drawable and index 4 the background. */
    public static final int[] TimerView = R.styleable.TimerView;
}

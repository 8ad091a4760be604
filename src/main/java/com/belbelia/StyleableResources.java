/*
 * Copies styleable arrays and attribute indexes from the app's R class into constants, so library
 * views read their XML attributes through this class. Each index is valid only with the array of
 * the same view; for example, HoverImageView_tintColor indexes an array obtained with
 * HoverImageView.
 */
package com.belbelia;

import com.manalalalem.R;

/**
 * The library views' attribute sets (res/values/attrs_belbelia.xml).
 */
public final class StyleableResources {
    public static final int[] HoverImageView = R.styleable.HoverImageView;
    public static final int HoverImageView_tintColor = R.styleable.HoverImageView_tintColor;
    public static final int[] LocalizedView = R.styleable.LocalizedView;
    public static final int LocalizedView_leftDrawable = R.styleable.LocalizedView_leftDrawable;
    public static final int LocalizedView_rightDrawable = R.styleable.LocalizedView_rightDrawable;
    public static final int[] SelectableImageView = R.styleable.SelectableImageView;
    public static final int SelectableImageView_selectionTint = R.styleable.SelectableImageView_selectionTint;
    public static final int SelectableImageView_defaultTint = R.styleable.SelectableImageView_defaultTint;
}

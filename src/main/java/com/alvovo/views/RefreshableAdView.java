/*
 * Holds the banner's place in layouts. It hides itself when it is built, and start, stop and
 * refresh do nothing, so callers can run the usual ad lifecycle against it.
 */
package com.alvovo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The banner ad's place in a layout. No ad network is reachable here, so no banner is ever
 * requested and the view stays empty (gone).
 */
public class RefreshableAdView extends FrameLayout {

    public RefreshableAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void start() {
    }

    public void stop() {
    }

    public void refresh() {
    }
}

/*
 * TipsFragment calls onTipsRefresh and expects the answer through onTipsLoaded.
 */
package com.alvovo.ui;

/**
 * The activity hosting a TipsFragment: asked for the tips when the fragment has none.
 */
public interface TipsHost {
    void onTipsRefresh();
}

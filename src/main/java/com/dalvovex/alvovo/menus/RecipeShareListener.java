/*
 * One callback per share channel picked in the popup, plus two that bracket the menu being opened
 * and dismissed.
 */
package com.dalvovex.alvovo.menus;

/**
 * Receives the channel chosen in RecipeSharePopup.
 */
public interface RecipeShareListener {
    void onShare();

    void onSms();

    void onFacebook();

    void onTwitter();

    void onWhatsApp();

    void onPrint();

    void onMenuOpened();

    void onMenuDismissed();
}

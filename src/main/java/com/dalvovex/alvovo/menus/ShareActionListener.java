/*
 * Callbacks from ShareArticleMenu for its three share targets and its dismiss button.
 */
package com.dalvovex.alvovo.menus;

public interface ShareActionListener {
    void onFacebookShare();
    void onTwitterShare();
    void onWhatsAppShare();
    void onDismiss();
}

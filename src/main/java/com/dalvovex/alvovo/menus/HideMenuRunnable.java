/*
 * Hides the share menu; fadeOut posts it to run once the fade animation's duration has passed.
 */
package com.dalvovex.alvovo.menus;

import android.view.View;

class HideMenuRunnable implements Runnable {
    final ShareArticleMenu menu;

    HideMenuRunnable(ShareArticleMenu menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        menu.setVisibility(View.GONE);
    }
}

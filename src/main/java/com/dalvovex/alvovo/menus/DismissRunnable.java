/*
 * Runnable posted after the share popup's exit animation: it hides the share layout, drops the
 * listener, then dismisses the popup if it is still showing.
 */
package com.dalvovex.alvovo.menus;

import android.view.View;

class DismissRunnable implements Runnable {
    final RecipeSharePopup popup;

    DismissRunnable(RecipeSharePopup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        popup.shareLayout.setVisibility(View.GONE);
        popup.listener = null;
        try {
            if (popup.isShowing())
                popup.dismiss();
        } catch (IllegalArgumentException ignore) {}
    }
}

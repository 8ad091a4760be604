/*
 * Receives the destination of each side menu tap with its source view.
 */
package com.dalvovex.alvovo.sidemenu;

import android.view.View;

public interface SideMenuListener {

    void onMenuItemClick(MenuDestination md, View source);
}

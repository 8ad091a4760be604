/*
 * Menu entries that a side menu tap can resolve to for the host.
 */
package com.dalvovex.alvovo.sidemenu;

public enum MenuDestination {
    About, Account, Advertise, Articles, AskAlvovo, Contact, Logout, Rate, RecipesBox, Signin, Home, Bookmarks, Timer
}

/*
 * Host callbacks for a chosen leaf category, a tapped menu destination, and back.
 */
package com.dalvovex.alvovo.sidemenu;

import android.view.View;

import com.alvovo.models.ArticleCate;

public interface MenuActions {

    void onCategorySelected(ArticleCate cate);
    void onMenuItemClick(MenuDestination md, View source);

    void onBackClicked();
}

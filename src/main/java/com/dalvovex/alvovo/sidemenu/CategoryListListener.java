/*
 * Callbacks a category list uses to report row taps and back taps.
 */
package com.dalvovex.alvovo.sidemenu;

import android.view.View;

import com.alvovo.models.ArticleCate;

interface CategoryListListener {

    void onCategoryClick(ArticleCate cate, View clickedView);
    void onBackClicked();
}

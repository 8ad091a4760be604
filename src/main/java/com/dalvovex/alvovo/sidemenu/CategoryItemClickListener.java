/*
 * Forwards a tapped category row to the owning fragment's listener, along with the row view; the
 * category is read from the adapter at the clicked position.
 */
package com.dalvovex.alvovo.sidemenu;

import android.view.View;
import android.widget.AdapterView;

import com.alvovo.models.ArticleCate;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {

    final CategoryListFragment fragment;

    CategoryItemClickListener(CategoryListFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View clickedView,
                int position, long id) {
            final ArticleCate cate = (ArticleCate) parent.getAdapter().getItem(
                    position);

            // getListener caches the resolved host in the field read on the next line; taps are
            // dropped when none resolves.
            if (fragment.getListener() != null) {
                fragment.listener.onCategoryClick(cate, clickedView);
            }
        }
    };

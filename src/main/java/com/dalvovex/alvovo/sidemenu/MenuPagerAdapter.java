/*
 * Supplies the three pages of the side menu pager: page 0 a sub-category list that starts empty,
 * page 1 the top-level categories seeded from MenuPagerFragment's static cache, and page 2 the
 * main menu. Each page's fragment is also stored in a MenuPagerFragment field, so that class can
 * push lists into it and switch pages.
 */
package com.dalvovex.alvovo.sidemenu;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.belbelia.fragments.BaseFragment;

class MenuPagerAdapter extends FragmentPagerAdapter {

    final MenuPagerFragment pagerFragment;

    public MenuPagerAdapter(MenuPagerFragment menuPagerFragment, FragmentManager childFragmentManager) {
        super(childFragmentManager);

        this.pagerFragment = menuPagerFragment;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment frag;

        // Position 2 is the page MenuPagerFragment shows first.
        if (position == 2) {

            pagerFragment.menuFragment = SideMenuFragment
                    .newInstance();
            frag = pagerFragment.menuFragment;
        } else if (position == 1) {

            pagerFragment.articlesFragment = CategoryListFragment
                    .newInstance(MenuPagerFragment.cachedCategories);
            frag = pagerFragment.articlesFragment;

        } else {

            pagerFragment.subCategoriesFragment = CategoryListFragment
                    .newInstance(null);
            frag = pagerFragment.subCategoriesFragment;

        }

        return frag;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {        Object fragment = super.instantiateItem(container, position);
        if (fragment instanceof Fragment) {
            switch (position) {
                case 2:
                    pagerFragment.menuFragment = (SideMenuFragment) fragment;
                    break;

                case 1:
                    pagerFragment.articlesFragment = (CategoryListFragment) fragment;
                    break;

                case 0:
                    pagerFragment.subCategoriesFragment = (CategoryListFragment) fragment;
                    break;


                default:
                    break;
            }
        }

        return fragment;
    }

};

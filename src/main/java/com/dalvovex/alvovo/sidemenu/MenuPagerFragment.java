/*
 * Hosts the side menu as a three-page pager and routes taps between its pages and the host's
 * MenuActions. Article categories are loaded into a static cache, which is fetched only when it is
 * null or empty. A tap on Articles opens page 1 only after a load has succeeded; otherwise the tap
 * goes to the host like other destinations. A category with children fills page 0 and shows it,
 * while a leaf is reported to the host and the pager returns to the menu page.
 */
package com.dalvovex.alvovo.sidemenu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belbelia.api.ApiResult;
import com.belbelia.fragments.BaseFragment;
import com.alvovo.auth.ArticleCategoriesCallback;
import com.alvovo.auth.ArticleClient;
import com.alvovo.models.ArticleCate;
import com.manalalalem.R;

import java.util.List;

public class MenuPagerFragment extends BaseFragment implements View.OnClickListener, SideMenuListener, CategoryListListener, ArticleCategoriesCallback {

	SideMenuFragment menuFragment;
	private MenuActions listener;
	CategoryListFragment articlesFragment;
	CategoryListFragment subCategoriesFragment;
	private ViewPager pager;
	private boolean categoriesLoaded = false;
	/**
	 * Static, so later instances reuse it and skip the request in onCreate.
	 */
	static List<ArticleCate> cachedCategories = null;

	public static final MenuPagerFragment newInstance() {
		return new MenuPagerFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (cachedCategories == null || cachedCategories.size() == 0) {
			new ArticleClient(getActivity()).loadSections(this);			
		} else {
			categoriesLoaded = true;
		}
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.frg_side_menu, container, false);

		pager = (ViewPager) rootView.findViewById(R.id.mnuPager);
		MenuPagerAdapter adapter = new MenuPagerAdapter(this,
				getChildFragmentManager());
		pager.setAdapter(adapter);
		// Page 2 is the main menu; false skips the page animation on first display.
		pager.setCurrentItem(2, false);


		rootView.findViewById(R.id.vBack).setOnClickListener(this);

		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		listener = null;
	}


	@Override
	public void onCategoryClick(ArticleCate cate, View clickedView) {
		if (cate.hasSubCategories()) {

			subCategoriesFragment.setCategories(cate.getSubCategories());

			pager.setCurrentItem(0, true);

		} else {

			if (resolveListener() != null) {
				listener.onCategorySelected(cate);
			}

			pager.setCurrentItem(2, true);

		}
	}

	@Override
	public void onBackClicked() {

		// Back from page 0 goes to page 1; back from page 1 or 2 goes to page 2.
		if (pager.getCurrentItem() == 0) {
			pager.setCurrentItem(1, true);
		} else {
			pager.setCurrentItem(2, true);
		}

	}

	@Override
	public void onMenuItemClick(MenuDestination md, View mnuItemView) {

		if (md == MenuDestination.Articles && categoriesLoaded) {

			articlesFragment.setCategories(cachedCategories);
			pager.setCurrentItem(1, true);
		} else {

			if (resolveListener() != null)
				listener.onMenuItemClick(md, mnuItemView);
		}
	}

	public void setListener(MenuActions listener) {
		this.listener = listener;
	}

	/**
	 * Checks the field set by setListener, then the target fragment, then the activity, and caches
	 * the first MenuActions found; the parent fragment is not consulted.
	 */
	private MenuActions resolveListener() {
		if (listener != null) {
			return listener;

		} else {
			Fragment targetFragment = getTargetFragment();
			if (targetFragment != null && targetFragment instanceof MenuActions) {
				listener = (MenuActions) targetFragment;
				return listener;
			}
			FragmentActivity activity = getActivity();
			if (activity != null && activity instanceof MenuActions) {
				listener = (MenuActions) activity;
				return listener;
			}
			return null;
		}
	}

	@Override
	public void onClick(View v) {
		// The pager's own back view skips resolveListener and reaches only an activity that
		// implements MenuActions.
		if (getActivity() instanceof MenuActions) {
			((MenuActions) getActivity()).onBackClicked();
		}

	}

	@Override
	public void onSections(List<ArticleCate> cates, ApiResult status) {
		// A failed load keeps any earlier cache but clears categoriesLoaded, so Articles taps go
		// to the host.
		if (!status.isSuccessful()) {
			categoriesLoaded = false;
		} else {
			categoriesLoaded = true;
			cachedCategories = cates;

			if (articlesFragment != null) {
				articlesFragment.setCategories(cates);
			}
		}
		
	}
}

/*
 * Keeps its tip groups in a list that TipsPagerAdapter reads by reference, so new tips are copied
 * into that same list and the adapter is notified. The host is taken in onAttach only when the
 * activity implements TipsHost, and dropped in onDetach. A view made with no tips while a host is
 * present asks that host for a refresh.
 */
package com.alvovo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvovo.models.RecipeCategoryGroup;
import com.app.drawable.LayoutIds;
import com.app.drawable.ViewIds;
import com.belbelia.api.ApiResult;
import com.belbelia.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's tip of the day: one page per tip group. With no tips when its view is made,
 * it asks its host (TipsHost) for them, which answers with onTipsLoaded.
 */
public class TipsFragment extends BaseFragment {

    public static TipsFragment newInstance() {
        return new TipsFragment();
    }

    List<RecipeCategoryGroup> tips = new ArrayList<RecipeCategoryGroup>();
    TipsPagerAdapter adapter;
    TipsHost host;
    /**
     * Set on the first onCreateView and never reset, so it tells whether the pager and its adapter
     * have been made at least once.
     */
    private boolean viewCreated = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof TipsHost) {
            host = (TipsHost) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.frg_tips, container, false);
        ViewPager pager = (ViewPager) rootView.findViewById(ViewIds.pagerTips);
        adapter = new TipsPagerAdapter(this);
        pager.setAdapter(adapter);
        viewCreated = true;
        if (tips.isEmpty() && host != null) {
            host.onTipsRefresh();
        }
        return rootView;
    }

    public boolean isViewCreated() {
        return viewCreated;
    }

    /**
     * A failed result keeps the tips shown; a successful one replaces them.
     */
    public void onTipsLoaded(ArrayList<RecipeCategoryGroup> list, ApiResult result) {
        if (!result.isSuccessful() || list == null) {
            return;
        }
        // The list is refilled in place because the adapter holds this same instance; the notify
        // below uses the adapter that onCreateView creates.
        tips.clear();
        tips.addAll(list);
        adapter.notifyDataSetChanged();
    }
}

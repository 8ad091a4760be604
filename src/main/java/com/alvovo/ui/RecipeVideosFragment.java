/*
 * Keeps the recipe list behind a ViewPager of video pages. onRecipesLoaded replaces the list with
 * the loaded recipes in reverse order, builds a new RecipeVideosPagerAdapter over this fragment
 * and jumps to the last page. The listener exists only while attached to a RecipeVideosListener
 * activity, and it hears onRecipesEmpty when the view is created and no recipes are held yet.
 */
package com.alvovo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.drawable.LayoutIds;
import com.app.drawable.ViewIds;
import com.belbelia.api.ApiResult;
import com.belbelia.fragments.BaseFragment;
import com.alvovo.models.Recipe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows recipes in a ViewPager and reports events to the activity when it implements
 * RecipeVideosListener.
 */
public class RecipeVideosFragment extends BaseFragment  {

    ViewPager pager;
    RecipeVideosListener listener;
    RecipeVideosPagerAdapter pagerAdapter;
    /**
     * Set once in onCreateView and never reset; exposed through isViewCreated.
     */
    private boolean viewCreated = false;
    List<Recipe> recipes = new ArrayList<Recipe>();
    private View.OnClickListener clickListener = new RecipeClickListener(this);


    public static RecipeVideosFragment newInstance() {
        return new RecipeVideosFragment();
    }

    /**
     * listener is set only for activities implementing RecipeVideosListener, and cleared on detach, so
     * no callback reaches a detached activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if ((activity instanceof RecipeVideosListener))
            listener = (RecipeVideosListener) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.frg_ramadan_videos, container, false);

        pager = (ViewPager)rootView.findViewById(ViewIds.pagerVideos);
        viewCreated = true;
        // The empty check runs when the view is created, so it reflects only recipes loaded before
        // that point.
        notifyIfEmpty();
        return rootView;
    }

    public boolean isViewCreated() {
        return viewCreated;
    }

    private void notifyIfEmpty() {
        if (((this.recipes == null) || (this.recipes.size() <= 0)))
            if (listener != null)
                listener.onRecipesEmpty();
    }

    /**
     * Needs the view to exist, since pager is used, and needs an attached activity for its
     * fragment manager. A failed result or a null list leaves everything unchanged.
     */
    public void onRecipesLoaded(ArrayList<Recipe> recipes, ApiResult result) {


        if (result.isSuccessful() && recipes != null) {

            Recipe[] items = new Recipe[recipes.size()];
            recipes.toArray(items);
            // Example: loaded [A, B, C] becomes [C, B, A]; the pager then opens at index 2, which
            // is A, the first loaded recipe.
            org.apache.commons.lang3.ArrayUtils.reverse(items);
            if (this.recipes == null)
                this.recipes = new ArrayList<Recipe>();

            // The same list object is refilled rather than replaced.
            this.recipes.clear();
            this.recipes.addAll(Arrays.asList(items));

            pagerAdapter = new RecipeVideosPagerAdapter(this, getActivity().getSupportFragmentManager());

            pager.setAdapter(pagerAdapter);
            // false jumps to the page without a scroll animation.
            pager.setCurrentItem(this.recipes.size() - 1, false);

        }
    }

}

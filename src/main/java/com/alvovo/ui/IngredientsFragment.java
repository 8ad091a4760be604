/*
 * Builds its rows through IngredientAdapter from the recipe its host exposes as a
 * RecipeImageListener, and keeps the size last sent by the text tools in textSize. A new size is
 * stored first and then the current adapter is refreshed; applyTextSize sets a size on rows in
 * pixels.
 */
package com.alvovo.ui;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.drawable.LayoutIds;
import com.app.drawable.ViewIds;
import com.belbelia.fragments.BaseFragment;

/**
 * Lists the host recipe's ingredients, one IngredientAdapter row each, in the text size set by
 * the text tools (pixels; 0 keeps the layout's size).
 */
public class IngredientsFragment extends BaseFragment implements TextSizeListener {
    float textSize = 0;
    private LinearLayout ingredientsContainer;
    private IngredientAdapter adapter;

    public static IngredientsFragment newInstance() {
        return new IngredientsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.frg_ingredients, container, false);
        ingredientsContainer = (LinearLayout) rootView.findViewById(ViewIds.lstIngredients);
        refreshIngredients();
        return rootView;
    }

    /**
     * Rebuilds the rows from the host's current recipe.
     */
    public void refreshIngredients() {
        // Does nothing before onCreateView has found the container, or when the host is not a
        // RecipeImageListener; otherwise a fresh adapter replaces the previous one.
        if (ingredientsContainer != null && getActivity() instanceof RecipeImageListener) {
            adapter = new IngredientAdapter(this, ingredientsContainer,
                    ((RecipeImageListener) getActivity()).getRecipe().getIngredients());
            adapter.populate();
        }
    }

    @Override
    public void setTextSize(float size) {
        textSize = size;
        if (adapter != null) adapter.refresh();
    }

    static void applyTextSize(IngredientsFragment fragment, float size, TextView[] views) {
        // A size of 0 or below leaves the views at their layout size; positive sizes are set as
        // raw pixels, the unit FontToolsFragment sends.
        if (size <= 0)
            return;
        for (TextView view : views)
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}

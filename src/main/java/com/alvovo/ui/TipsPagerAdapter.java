/*
 * Builds each page's view on demand from the owning TipsFragment's tips list and uses that view
 * itself as the page key. Every page reports POSITION_NONE, so each notify makes the pager drop
 * and rebuild all pages and no stale views stay.
 */
package com.alvovo.ui;

import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvovo.models.RecipeCategory;
import com.alvovo.models.RecipeCategoryGroup;
import com.alvovo.ui2.ImageLoader;
import com.app.drawable.LayoutIds;
import com.app.drawable.ViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per tip group: its image, its name, and the names of its categories.
 */
class TipsPagerAdapter extends PagerAdapter {

    final TipsFragment fragment;

    TipsPagerAdapter(TipsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.tips.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecipeCategoryGroup tip = fragment.tips.get(position);
        View view = LayoutInflater.from(container.getContext()).inflate(LayoutIds.item_tip, container, false);
        ((TextView) view.findViewById(ViewIds.tvTipTitle)).setText(tip.getName());
        List<String> names = new ArrayList<String>();
        // Category names are joined in order with the separator string, so categories A and B
        // become A, separator, B; a group with no categories gives empty text.
        for (RecipeCategory category : tip.getCategories()) {
            names.add(category.getName());
        }
        ((TextView) view.findViewById(ViewIds.tvTipText)).setText(TextUtils.join("، ", names));
        ImageLoader.display(tip.getImage(), (ImageView) view.findViewById(ViewIds.imgTip));
        // The page is added to the container here, and destroyItem removes the same view.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    /** Pages are rebuilt when the tips change. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}

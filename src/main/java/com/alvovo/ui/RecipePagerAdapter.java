/*
 * Reads the owner fragment's recipes list on every call, so that list must change only together
 * with a notify call; positions below its size are recipe items and the one after them is the more
 * item.
 */
package com.alvovo.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.app.drawable.LayoutIds;

/**
 * The fragment's recipes, then one "more" item that opens the full list. An empty strip has no
 * "more" item.
 */
class RecipePagerAdapter extends RecyclerView.Adapter<RecipeViewHolder> {

    static final int TYPE_RECIPE = 0;
    static final int TYPE_MORE = 1;

    final RecipePagerFragment owner;

    RecipePagerAdapter(RecipePagerFragment owner) {
        this.owner = owner;
    }

    @Override
    public int getItemCount() {
        int size = owner.recipes == null ? 0 : owner.recipes.size();
        // With 3 recipes the count is 4: positions 0 to 2 are recipes and position 3 is the more
        // item; a null or empty list gives 0.
        return size == 0 ? 0 : size + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < owner.recipes.size() ? TYPE_RECIPE : TYPE_MORE;
    }

    @Override
    public RecipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_MORE) {
            return new MoreRecipesViewHolder(owner, inflater.inflate(LayoutIds.item_more_recipes, parent, false));
        }
        return new RecipeViewHolder(owner, inflater.inflate(LayoutIds.item_ramadan_recipe, parent, false));
    }

    @Override
    public void onBindViewHolder(RecipeViewHolder holder, int position) {
        // The more item carries no recipe, so it is never bound.
        if (getItemViewType(position) == TYPE_RECIPE) {
            holder.bind(owner.recipes.get(position));
        }
    }
}

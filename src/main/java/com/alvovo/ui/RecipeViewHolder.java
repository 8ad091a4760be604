/*
 * Looks up its image and name views once; bind swaps in the recipe shown, setting the name and
 * starting the load of the first image. The stored recipe is what a tap reports, so a holder
 * reused for another position reports the recipe bound last.
 */
package com.alvovo.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvovo.models.Recipe;
import com.alvovo.ui2.ImageLoader;
import com.app.drawable.ViewIds;

/**
 * One recipe of a strip: image and name. A tap reports the recipe to the fragment's listener.
 */
class RecipeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final RecipePagerFragment fragment;
    final ImageView imageView;
    final TextView nameView;
    Recipe recipe;

    RecipeViewHolder(RecipePagerFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
        imageView = (ImageView) view.findViewById(ViewIds.imgRecipe);
        nameView = (TextView) view.findViewById(ViewIds.tvRecipeName);
        view.setOnClickListener(this);
    }

    void bind(Recipe recipe) {
        this.recipe = recipe;
        nameView.setText(recipe.getName());
        ImageLoader.display(recipe.getFirstImageUrl(), imageView);
    }

    @Override
    public void onClick(View v) {
        // A tap before any bind, or with no listener set, does nothing.
        if (fragment.listener != null && recipe != null) {
            fragment.listener.onRecipeClick(recipe);
        }
    }
}

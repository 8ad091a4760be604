/*
 * Ends a favorite reveal. It hides the shared revealView and, only if the button still belongs to
 * a row showing the same recipe, makes the button visible again and calls onRevealEnd.
 */
package com.alvovo.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.belbelia.animation.AnimationListenerAdapter;
import com.alvovo.models.Recipe;

class RecipeRevealListener extends AnimationListenerAdapter
{
    final RecipeAdapter adapter;
    final ImageView image;
    final Recipe recipe;

    RecipeRevealListener(RecipeAdapter adapter, ImageView image, Recipe recipe)
    {
        this.adapter = adapter;
        this.image = image;
        this.recipe = recipe;
    }

    @Override public void onAnimationEnd(Animation animation)
    {
        // The tag is the holder set in getDetailsView.
        RecipeTileViewHolder holder = (RecipeTileViewHolder) image.getTag();
        // revealView is hidden whether or not the row still matches.
        adapter.revealView.setVisibility(View.GONE);
        // A row recycled to another recipe during the animation keeps its button as it is.
        if (holder != null && holder.recipeId == recipe.getId())
        {
            try
            {
                image.setVisibility(View.VISIBLE);
                if (adapter.listener != null)
                {
                    adapter.listener.onRevealEnd();
                }
            }
            catch (Exception ignore)
            {
            }
        }
    }
}

/*
 * Callbacks from RecipeAdapter: favorite and play clicks, with the tapped view as anchor, and the
 * end of the favorite reveal animation.
 */
package com.alvovo.adapter;

import android.view.View;

import com.alvovo.models.Recipe;

public interface RecipeActionListener
{
    void onRevealEnd();

    void onFavoriteClick(Recipe recipe, View anchor);

    void onPlayVideoClick(Recipe recipe, View anchor);
}

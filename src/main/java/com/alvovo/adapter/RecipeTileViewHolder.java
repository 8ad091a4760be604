/*
 * Base holder for recipe rows: the tile image, the title, and the position and recipe id last
 * bound.
 */
package com.alvovo.adapter;

import android.view.View;
import android.widget.TextView;

import com.app.drawable.R;
import com.alvovo.views.TileImageView;

class RecipeTileViewHolder
{
    final RecipeAdapter adapter;
    TileImageView image;
    TextView title;
    int position;
    protected long recipeId;

    RecipeTileViewHolder(RecipeAdapter adapter, View v)
    {
        this.adapter = adapter;
        // Both start at -1, so the position check in getTileView fails on the first bind and the
        // tile is always bound.
        recipeId = -1;
        position = -1;
        image = (TileImageView) v.findViewById(R.id.imgRecipe);
        title = (TextView) v.findViewById(R.id.tvRecipeName);
    }
}

/*
 * Caches the image and title views of one grid tile or header, with the recipe id and item index
 * last bound to them.
 */
package com.alvovo.adapter;

import android.view.View;
import android.widget.TextView;

import com.app.drawable.R;
import com.alvovo.views.TileImageView;

class HeaderTileViewHolder
{
    final HeaderTileAdapter adapter;
    TileImageView image;
    TextView title;
    /**
     * Starts at the long default of 0. bindTile compares it with the recipe id to skip rebinding.
     */
    long recipeId;
    /**
     * This is the item index, which is the grid position + 1, and -1 + 1 = 0 for the header.
     */
    int position;

    HeaderTileViewHolder(HeaderTileAdapter adapter, View v)
    {
        this.adapter = adapter;
        image = (TileImageView) v.findViewById(R.id.imgRecipe);
        title = (TextView) v.findViewById(R.id.tvRecipeName);
    }
}

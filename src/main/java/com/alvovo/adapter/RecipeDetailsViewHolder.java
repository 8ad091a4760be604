/*
 * Extends the tile holder with the course label, favorite button and play button of a details row.
 */
package com.alvovo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.drawable.R;

class RecipeDetailsViewHolder extends RecipeTileViewHolder
{
    final RecipeAdapter adapter;
    TextView courseName;
    ImageView favoriteButton;
    View playVideoButton;

    RecipeDetailsViewHolder(RecipeAdapter adapter, View v)
    {
        super(adapter, v);
        this.adapter = adapter;
        courseName = (TextView) v.findViewById(R.id.tvRecipeCourse);
        // Its drawable must be a TransitionDrawable, which revealImage casts.
        favoriteButton = (ImageView) v.findViewById(R.id.vFavorite);
        playVideoButton = v.findViewById(R.id.vPlayVideo);
    }
}

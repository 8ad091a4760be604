/*
 * Lists recipes in two modes, tiles or details, chosen by viewMode. The first headerCount
 * positions form a separate view type that gets extra top padding. Details rows carry a favorite
 * button whose TransitionDrawable reflects isFavorite, and a play button shown when hasVideo is
 * true; their clicks reach the RecipeActionListener through holders stored in the buttons' tags.
 * An animated reveal moves revealView from the favorite button to anchorView, then
 * RecipeRevealListener ends it. setRevealViews must run before any animated reveal.
 */
package com.alvovo.adapter;

import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.app.drawable.R;
import com.alvovo.models.Recipe;
import com.alvovo.ui2.AnimatorStrategy;
import com.alvovo.ui2.ImageLoader;
import com.alvovo.views.TileImageView;

import java.util.ArrayList;
import java.util.List;

public class RecipeAdapter extends ArrayAdapter<Recipe> implements View.OnClickListener
{
    View revealView;
    private RecipeViewMode viewMode;
    private View anchorView;
    private ArrayList<TileImageView> tileImages = new ArrayList<TileImageView>();
    int headerCount = -1;
    int headerPadding = 0;
    int lastAnimatedPosition = -1;
    boolean animated = false;
    RecipeActionListener listener;

    /**
     * v must be a favorite button carrying its holder tag. The reveal runs only if that row still
     * shows this recipe, since recycled rows may have moved on to another.
     */
    public void revealIfSame(View v, Recipe recipe, boolean animated)
    {
        if (((RecipeTileViewHolder) v.getTag()).recipeId == recipe.getId())
        {
            revealImage(recipe, (ImageView) v, animated);
        }
    }

    public RecipeAdapter(Context context, List<Recipe> recipes, int headerPadding, int headerCount, RecipeActionListener listener)
    {
        super(context, R.layout.item_recipe_details, recipes);
        this.headerCount = headerCount;
        this.headerPadding = headerPadding;
        this.listener = listener;
    }

    /**
     * Both buttons have their holder as tag, set in getDetailsView, which supplies the position.
     */
    @Override public void onClick(View v)
    {
        int id = v.getId();

        if (id == R.id.vFavorite)
        {
            if (listener != null)
            {
                RecipeTileViewHolder holder = (RecipeTileViewHolder) v.getTag();
                // holder.position is the position this row was last shown at.
                Recipe recipe = getItem(holder.position);
                listener.onFavoriteClick(recipe, v);
            }
        }

        if (id == R.id.vPlayVideo)
        {
            if (listener != null)
            {
                RecipeTileViewHolder holder = (RecipeTileViewHolder) v.getTag();
                Recipe recipe = getItem(holder.position);
                listener.onPlayVideoClick(recipe, v);
            }
        }
    }

    /**
     * animateReveal reads both views: reveal is the view that moves, and anchor is its target.
     */
    public void setRevealViews(View anchor, View reveal)
    {
        anchorView = anchor;
        revealView = reveal;
    }

    public void setViewMode(RecipeViewMode mode)
    {
        viewMode = mode;
    }

    /**
     * Copies the current items in adapter order into a new list.
     */
    public ArrayList<Recipe> getAllItems()
    {
        ArrayList<Recipe> recipes = new ArrayList<Recipe>();
        for (int i = 0; i < getCount(); i++)
        {
            recipes.add(getItem(i));
        }
        return recipes;
    }

    @Override
    public int getViewTypeCount()
    {
        return 2;
    }

    @Override
    public int getItemViewType(int position)
    {
        // With headerCount 2, positions 0 and 1 are type 1 and the rest type 0. The default of -1
        // gives no header positions.
        return position < headerCount ? 1 : 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Any mode other than tiles, including null, produces details rows.
        return viewMode == RecipeViewMode.tiles ? getTileView(position, convertView, parent)
                                                : getDetailsView(position, convertView, parent);
    }

    private View getTileView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_recipe_tile, parent, false);
            RecipeTileViewHolder holder = new RecipeTileViewHolder(this, convertView);
            convertView.setTag(holder);

            // Padding is added only at inflate time. Because header positions have their own view
            // type, padded views are recycled only into header positions.
            if (getItemViewType(position) == 1)
            {
                convertView.setPadding(convertView.getPaddingLeft(), convertView.getPaddingTop() + headerPadding, convertView.getPaddingRight(), convertView.getPaddingBottom());
            }
        }

        RecipeTileViewHolder holder = (RecipeTileViewHolder) convertView.getTag();
        Recipe recipe = getItem(position);

        // Tiles rebind when the position or the recipe changes.
        if (position != holder.position || recipe.getId() != holder.recipeId)
        {
            holder.position = position;
            holder.recipeId = recipe.getId();
            bindTile(recipe, holder);
        }
        return convertView;
    }

    private View getDetailsView(final int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_recipe, parent, false);
            RecipeDetailsViewHolder holder = new RecipeDetailsViewHolder(this, convertView);
            convertView.setTag(holder);
            // Only details-mode images are added to the parallax list, once per inflated row.
            tileImages.add(holder.image);

            if (getItemViewType(position) == 1)
            {
                convertView.setPadding(convertView.getPaddingLeft(), convertView.getPaddingTop() + headerPadding, convertView.getPaddingRight(), convertView.getPaddingBottom());
            }
        }

        RecipeDetailsViewHolder holder = (RecipeDetailsViewHolder) convertView.getTag();
        Recipe recipe = getItem(position);

        // Favorite state is refreshed on every call without animation, even when the row is not
        // rebound, so it follows changes made before a data refresh.
        revealImage(recipe, holder.favoriteButton, false);

        // Details rows rebind by recipe id; the position is kept on every call, as a recipe can move.
        holder.position = position;
        // Only a different recipe id causes the row to rebind.
        if (recipe.getId() != holder.recipeId)
        {
            holder.recipeId = recipe.getId();
            bindDetails(recipe, holder);


            // These tags give onClick and RecipeRevealListener the holder of the row.
            holder.favoriteButton.setTag(holder);
            holder.playVideoButton.setTag(holder);

            if (position > lastAnimatedPosition)
            {
                lastAnimatedPosition = position;
            }
        }

        return convertView;
    }

    private void bindTile(final Recipe recipe, RecipeTileViewHolder holder)
    {
        holder.title.setText(recipe.getName());
        // The tag holds the URL last requested for this image.
        String currentUrl = (String) holder.image.getTag();

        // A null URL is passed on every time, while an unchanged non-null URL is not loaded again.
        if (recipe.getFirstImageUrl() == null || !recipe.getFirstImageUrl().equals(currentUrl))
        {
            ImageLoader.display(recipe.getFirstImageUrl(), holder.image);
        }

        holder.image.setTag(recipe.getFirstImageUrl());
    }

    private void bindDetails(final Recipe recipe, RecipeDetailsViewHolder holder)
    {
        // The details holder extends the tile holder, so the title and image are bound the same
        // way.
        bindTile(recipe, holder);
        holder.courseName.setText(recipe.getCategoryName());
        holder.favoriteButton.setOnClickListener(this);

        if (recipe.hasVideo())
        {
            // The play button fades in each time a row with a video is bound.
            final Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);

            holder.playVideoButton.setVisibility(View.VISIBLE);
            holder.playVideoButton.setOnClickListener(this);
            holder.playVideoButton.startAnimation(animation);
        }
        else
        {
            holder.playVideoButton.setVisibility(View.GONE);
        }
    }

    private void revealImage(Recipe recipe, ImageView imageView, boolean animated)
    {
        // The favorite button's drawable must be a TransitionDrawable.
        TransitionDrawable drawable = (TransitionDrawable) imageView.getDrawable();
        int duration = animated ? 500 : 0;

        // Reset first so that every call starts from the first layer. A favorite then moves to the
        // second layer, instantly when the duration is 0.
        drawable.resetTransition();

        if (recipe.isFavorite())
        {
            drawable.startTransition(duration);
            if (animated)
            {
                animateReveal(recipe, imageView);
            }
        }
        else
        {
            // Only a non-favorite forces the button visible. A non-animated favorite keeps its
            // current visibility.
            imageView.setVisibility(View.VISIBLE);
        }
    }

    private void animateReveal(Recipe recipe, ImageView imageView)
    {
        int[] pos = new int[2];

        // The location is read before the button is hidden.
        imageView.getLocationOnScreen(pos);
        imageView.setVisibility(View.GONE);

        // revealView first jumps, with duration 0, to the button's position, raised by half the
        // button's height.
        AnimatorStrategy.create()
                        .moveTo(revealView, pos[0], pos[1] - imageView.getHeight() / 2, 0, null);
        revealView.setVisibility(View.VISIBLE);

        // 1 ms per pixel of vertical distance. For example, y 900 and an anchor top of 100 give
        // 800 ms.
        int duration = Math.abs(pos[1] - anchorView.getTop()) * 1;
        AnimatorStrategy.create()
                        .moveTo(revealView, anchorView.getLeft(), anchorView.getTop(), duration,
                                new RecipeRevealListener(this, imageView, recipe));
    }

    /**
     * Same formula as in HeaderTileAdapter, applied to the details images collected in tileImages.
     */
    public void applyParallax(View mainView)
    {
        final float dim = mainView.getHeight();
        int[] pos = new int[2];

        for (TileImageView image : tileImages)
        {
            image.getLocationOnScreen(pos);
            float ty = -((dim - pos[1]) / dim);
            image.setParallaxOffset((image.getHeight() / 4) * ty);
        }
    }


}

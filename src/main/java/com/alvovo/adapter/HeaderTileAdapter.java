/*
 * Shows a recipe grid in which item 0 fills a header view of a HeaderGridView and items 1 and up
 * fill the grid cells. For that reason getCount reports one fewer item and getTileView reads
 * position + 1. notifyDataSetChanged builds or re-adds the header when the grid has none, rebinds
 * it to item 0, and removes it when the list is empty. Every tile image created is kept in
 * tileImages, so applyParallax can shift each image by its screen position. A cell animates the
 * first time a position past lastAnimatedPosition is shown.
 */
package com.alvovo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;

import com.app.drawable.R;
import com.alvovo.models.Recipe;
import com.alvovo.ui2.ImageLoader;
import com.alvovo.views.HeaderGridView;
import com.alvovo.views.TileImageView;

import java.util.ArrayList;
import java.util.List;

public class HeaderTileAdapter extends ArrayAdapter<Recipe>
{
    private View headerView;
    private int headerPadding;
    protected int lastAnimatedPosition = -1;
    private List<TileImageView> tileImages;
    private HeaderGridView gridView;

    public HeaderTileAdapter(Context context, List<Recipe> recipes, int headerPadding, HeaderGridView gridView)
    {
        super(context, 0, recipes);
        this.headerPadding = headerPadding;
        this.tileImages = new ArrayList<TileImageView>();
        this.gridView = gridView;
    }

    public View createHeaderView()
    {
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_recipe_tile, null, false);
        HeaderTileViewHolder holder = new HeaderTileViewHolder(this, headerView);
        headerView.setTag(holder);
        // Only the header gets the extra top padding of headerPadding.
        headerView.setPadding(headerView.getPaddingLeft(), headerView.getPaddingTop() + headerPadding, headerView.getPaddingRight(), headerView.getPaddingBottom());
        // The header image is put first in the parallax list.
        tileImages.add(0, holder.image);
        return headerView;
    }

    // The first recipe is shown in the grid header, the rest as grid items.
    @Override
    public void notifyDataSetChanged()
    {
        if (super.getCount() > 0)
        {
            // A new header is built only when the grid has no header; any old header view is
            // removed before the new one is added.
            if (gridView.getHeaderViewCount() == 0)
            {
                gridView.removeHeaderView(headerView);
                headerView = createHeaderView();
                gridView.addHeaderView(headerView, null, true);
            }
            // Position -1 maps to item 0. convertView is the header here, so no inflate happens
            // and the null parent is never used.
            getTileView(-1, headerView, null);
        }
        else if (headerView != null)
        {
            gridView.removeHeaderView(headerView);
        }
        // The grid refresh runs after the header has been updated.
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        // For example, 5 recipes give 4 grid cells. An empty list returns 0 instead of -1.
        return super.getCount() == 0 ? 0 : super.getCount() - 1;
    }

    /**
     * Uses super.getCount so that the header recipe at index 0 is included.
     */
    public ArrayList<Recipe> getRecipes()
    {
        ArrayList<Recipe> recipes = new ArrayList<Recipe>();
        for (int i = 0; i < super.getCount(); i++)
        {
            recipes.add(getItem(i));
        }
        return recipes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View tileView = getTileView(position, convertView, parent);
        // Each position animates only once as positions grow, so scrolling back does not replay
        // it.
        if (position > lastAnimatedPosition)
        {
            lastAnimatedPosition = position;
            tileView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.list_item_enter_from_down));
        }
        return tileView;
    }

    private View getTileView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_recipe_tile, parent, false);
            HeaderTileViewHolder holder = new HeaderTileViewHolder(this, convertView);
            convertView.setTag(holder);
            tileImages.add(holder.image);
        }

        HeaderTileViewHolder holder = (HeaderTileViewHolder) convertView.getTag();
        // Grid position 0 shows recipe 1, and so on.
        Recipe recipe = getItem(position + 1);
        bindTile(holder, recipe);

        // Stored after bindTile, which compares the holder's previous id with the new one.
        holder.recipeId = recipe.getId();
        holder.position = position + 1;

        return convertView;
    }

    private void bindTile(HeaderTileViewHolder holder, final Recipe recipe)
    {
        // The title and image are skipped when the holder already shows this recipe id.
        if (holder.recipeId != recipe.getId())
        {
            holder.title.setText(recipe.getName());
            // The image tag keeps the URL being shown.
            holder.image.setTag(recipe.getFirstImageUrl());
            ImageLoader.display(recipe.getFirstImageUrl(), holder.image);
        }
    }

    public void applyParallax(View mainView)
    {
        final float dim = mainView.getHeight();
        int[] pos = new int[2];

        for (TileImageView image : tileImages)
        {
            image.getLocationOnScreen(pos);
            // The offset grows as the image moves up the screen. For example, with dim 1000 and y
            // 200, ty is -0.8, and an image 400 high shifts by 100 × -0.8 = -80. At y equal to dim
            // the shift is 0. The height / 4 step uses integer division.
            float ty = -((dim - pos[1]) / dim);
            image.setParallaxOffset((image.getHeight() / 4) * ty);
        }
    }

}

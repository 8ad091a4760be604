/*
 * Drives a selectable category grid built on SelectableAdapter. Two row types exist: type 0 for
 * the RecipeCategory.EMPTY entry, with its own layout, and type 1 for every other category, drawn
 * by super.getView. The inherited selected list is indexed by position. On clicks, updateItemState
 * keeps index 0 and the other entries mutually exclusive, so EMPTY is assumed to sit at position
 * 0.
 */
package com.alvovo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.drawable.R;
import com.nineoldandroids.view.ViewHelper;
import com.belbelia.selection.ItemViewHolder;
import com.belbelia.selection.SelectableAdapter;
import com.alvovo.models.RecipeCategory;
import com.alvovo.ui2.DeviceUtils;
import com.alvovo.ui2.ImageLoader;

import java.util.ArrayList;

public class CategoryAdapter extends SelectableAdapter<RecipeCategory>
{
    public CategoryAdapter(Context context, ArrayList<RecipeCategory> categories)
    {
        super(context, R.layout.item_selectable_category, categories);
    }

    @Override public int getViewTypeCount()
    {
        // Separate types keep a recycled EMPTY row from being reused for a regular category, and
        // the reverse.
        return 2;
    }

    @Override public int getItemViewType(int position)
    {
        RecipeCategory category = getItem(position);
        return RecipeCategory.EMPTY.equals(category) ? 0 : 1;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent)
    {
        if (getItemViewType(position) == 0)
        {
            if (convertView == null)
            {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_all_search, parent, false);
                convertView.setTag(createViewHolder(convertView, position));
                // The adapter itself handles row clicks, as it does for rows built by the base
                // class.
                convertView.setOnClickListener(this);
            }
            CategoryViewHolder tag = (CategoryViewHolder) convertView.getTag();
            bindItem(tag, getItem(position));
            // fromClick is false, so redrawing a row only shows its state and never clears other
            // selections.
            updateItemState(tag, selected.get(position), false);
        }
        else
        {
            convertView = super.getView(position, convertView, parent);
        }
        return convertView;
    }

    @Override protected ItemViewHolder createViewHolder(View v, int position)
    {
        if (DeviceUtils.isTablet())
        {
            ViewHelper.setRotation(v, 180f);
        }
        return new CategoryViewHolder(this, v, position);
    }

    @Override protected void bindItem(ItemViewHolder tag, RecipeCategory item)
    {
        CategoryViewHolder holder = (CategoryViewHolder) tag;
        holder.courseName.setText(item.getName());
        // A category with id -1 shows a fixed drawable instead of a loaded image.
        if (item.getId() == -1)
        {
            holder.checkbox.setImageResource(R.drawable.sh_thick_border_green);
        }
        else
        {
            ImageLoader.display(item.getImage(), holder.checkbox);
        }
    }

    /**
     * Always mirrors the selection on the checkbox and the name. Only clicks also adjust other
     * entries.
     */
    @Override protected void updateItemState(ItemViewHolder holder, boolean selected, boolean fromClick)
    {
        CategoryViewHolder tag = (CategoryViewHolder) holder;
        tag.checkbox.setChecked(selected);
        tag.courseName.setSelected(selected);

        RecipeCategory category = getItem(holder.position);
        if (fromClick)
        {
            if (RecipeCategory.EMPTY.equals(category))
            {
                if (selected)
                {
                    // The loop starts at 1, which leaves index 0 as set. For example, selecting
                    // EMPTY with the list at [true, true, false] gives [true, false, false].
                    for (int i = 1; i < CategoryAdapter.this.selected.size(); i++)
                    {
                        CategoryAdapter.this.selected.set(i, false);
                    }
                    notifyDataSetChanged();
                }
            }
            else
            {
                if (selected)
                {
                    // The redraw runs only when index 0 was actually set, so selecting a second
                    // regular category causes no refresh.
                    if (CategoryAdapter.this.selected.get(0))
                    {
                        CategoryAdapter.this.selected.set(0, false);
                        notifyDataSetChanged();
                    }
                }
            }
        }
    }
}

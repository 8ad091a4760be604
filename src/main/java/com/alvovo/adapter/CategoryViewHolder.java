/*
 * Holds the image checkbox and the name label of one category row, and passes the adapter and
 * position on to ItemViewHolder.
 */
package com.alvovo.adapter;

import android.view.View;
import android.widget.TextView;

import com.app.drawable.R;
import com.belbelia.selection.ItemViewHolder;
import com.belbelia.views.SelectableImageView;

class CategoryViewHolder extends ItemViewHolder
{
    final CategoryAdapter adapter;
    SelectableImageView checkbox;
    TextView courseName;

    public CategoryViewHolder(CategoryAdapter adapter, View v, int position)
    {
        super(adapter, v, position);
        this.adapter = adapter;
        checkbox = (SelectableImageView) v.findViewById(R.id.vChecked);
        courseName = (TextView) v.findViewById(R.id.tvCourseName);
    }
}

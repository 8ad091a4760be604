/*
 * Adapts a list of article categories to list rows that show only each category's name. A recycled
 * row is reused when one is offered, and the item layout is inflated otherwise.
 */
package com.dalvovex.alvovo.sidemenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alvovo.models.ArticleCate;
import com.manalalalem.R;

import java.util.List;

class CategoryAdapter extends ArrayAdapter<ArticleCate> {
    final CategoryListFragment fragment;
    public CategoryAdapter(CategoryListFragment categoryListFragment, Context context,
                           List<ArticleCate> objects) {
        // Resource id 0 is enough here because getView is overridden and inflates its own row
        // layout.
        super(context, 0, objects);

        this.fragment = categoryListFragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ArticleCate cate = getItem(position);

        if (convertView == null) {
            // attachToRoot is false because the ListView adds the row itself; parent is passed so
            // the row's layout params are resolved.
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.item_cate, parent, false);
        }

        if (cate.getId() == 11){

        }
        final TextView tvName = (TextView) convertView
                .findViewById(R.id.tvName);
        tvName.setText(getItem(position).getName());

        return convertView;
    }
}

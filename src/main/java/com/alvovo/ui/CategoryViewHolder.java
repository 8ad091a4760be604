/*
 * Holds one category row's image and title views for CategoryAdapter to fill, and gives every row
 * the owner's single itemClickListener, which reads the row's tag.
 */
package com.alvovo.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.drawable.ViewIds;

class CategoryViewHolder extends RecyclerView.ViewHolder {

	final RecipeCategoriesFragment owner;
	ImageView imageView;
	TextView titleView;

	public CategoryViewHolder(final RecipeCategoriesFragment owner, View view) {
		super(view);
		this.owner = owner;

		imageView = (ImageView) view.findViewById(ViewIds.imgCategory);
		titleView = (TextView) view.findViewById(ViewIds.tvCategory);

		view.setOnClickListener(owner.itemClickListener);
	}
}

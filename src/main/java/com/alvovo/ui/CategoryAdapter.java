/*
 * Binds RecipeCategoriesFragment's categories list, read live through owner, to category rows.
 * Each row gets the category name, its image through ImageLoader.display, and its position as the
 * view tag, which the shared click listener turns back into a category.
 */
package com.alvovo.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.app.drawable.LayoutIds;
import com.alvovo.ui2.ImageLoader;
import com.alvovo.models.RecipeCategory;

class CategoryAdapter extends RecyclerView.Adapter {

	final RecipeCategoriesFragment owner;

	CategoryAdapter(RecipeCategoriesFragment owner) {
		this.owner = owner;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		return createHolder(viewGroup, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		bindHolder((CategoryViewHolder) viewHolder, position);
	}

	public CategoryViewHolder createHolder(ViewGroup parent, int viewType) {
		// Inflates with the owner's activity, so holders can only be made while the fragment is
		// attached.
		return new CategoryViewHolder(owner,
				LayoutInflater.from(owner.getActivity()).inflate(
						LayoutIds.item_recipe_category, parent, false));
	}

	public void bindHolder(CategoryViewHolder holder, int position) {
		RecipeCategory category = owner.categories.get(position);

		holder.titleView.setText(category.getName());

		ImageLoader.display(category.getImage(), holder.imageView);

		// Stored as an Integer that CategoryClickListener unboxes. A rebind after the list changes
		// replaces it.
		holder.itemView.setTag(position);
	}

	@Override
	public int getItemCount() {
		return owner.categories.size();
	}
}

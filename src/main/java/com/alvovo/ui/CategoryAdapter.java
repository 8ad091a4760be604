package com.alvovo.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.app.drawable.LayoutIds;
import com.alvovo.ui2.ImageLoader;
import com.alvovo.models.RecipeCategory;

/**
 * Reads owner.categories directly. Any change to that list must be followed by a notify call.
 */
class CategoryAdapter extends RecyclerView.Adapter {

	final RecipeCategoriesFragment owner;

	CategoryAdapter(RecipeCategoriesFragment owner) {
		this.owner = owner;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		return createHolder(viewGroup, i);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		bindHolder((CategoryViewHolder) viewHolder, i);
	}

	public CategoryViewHolder createHolder(ViewGroup parent, int i) {
		CategoryViewHolder holder = new CategoryViewHolder(owner,
				LayoutInflater.from(owner.getActivity()).inflate(
						LayoutIds.item_recipe_category, parent, false));
		return holder;
	}

	public void bindHolder(CategoryViewHolder holder, int i) {
		RecipeCategory c = owner.categories.get(i);

		holder.titleView.setText(c.getName());

		ImageLoader.display(c.getImage(), holder.imageView);

		// Stores the position that CategoryClickListener reads back. It is set on every bind, so a
		// recycled view always carries its current position.
		holder.itemView.setTag(i);
	}

	@Override
	public int getItemCount() {
		return owner.categories.size();
	}
}

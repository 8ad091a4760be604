/*
 * Renders ingredients as rows through ItemListAdapter, one row per ingredient, each with a
 * reusable IngredientViewHolder kept in the row's tag. Each row shows a group header only above
 * the first ingredient of a named group, hides the quantity area for incomplete ingredients, and
 * sizes its text from the host IngredientsFragment's textSize. When an ingredient has a brand, its
 * icon and name both carry the brand URL in their tags and share one IngredientClickListener,
 * which opens that URL through the host.
 */
package com.alvovo.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.drawable.LayoutIds;
import com.app.drawable.ViewIds;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvovo.models.Ingredient;
import com.alvovo.ui2.ItemListAdapter;

import java.util.List;

class IngredientAdapter extends ItemListAdapter<Ingredient> {
    /**
     * Supplies textSize for the rows and lets IngredientClickListener start activities through
     * this fragment.
     */
    final IngredientsFragment host;
    /**
     * One listener serves every row; it reads the URL from the clicked view's tag, so getView must
     * set that tag before the view can be tapped.
     */
    View.OnClickListener clickListener = new IngredientClickListener(this);

    public IngredientAdapter(IngredientsFragment host, LinearLayout container, List<Ingredient> ingredients) {
        super(container, LayoutIds.item_ingredeint, ingredients);
        this.host = host;
    }

    /**
     * Shows the header only when the row's group is non-null, has a non-empty name, and is not
     * equal to the previous row's group; for example, groups A, A, B at positions 0 to 2 give
     * headers at 0 and 2 only. At position 0 the previous group stays null, so any named group
     * gets a header there.
     */
    private void updateGroupHeader(int position, IngredientViewHolder holder) {
        Ingredient.Group previousGroup = null;
        Ingredient.Group currentGroup;
        Ingredient previousIngredient = null;

        if (position > 0) {
            previousIngredient = getItem(position - 1);
        }

        if (previousIngredient != null) {
            previousGroup = previousIngredient.getGroup();
        }

        currentGroup = getItem(position).getGroup();

        if (currentGroup != null && !currentGroup.equals(previousGroup) && !TextUtils.isEmpty(currentGroup.getName())) {
            holder.groupTitleText.setText(currentGroup.getName());
            IngredientsFragment.applyTextSize(host, host.textSize, new TextView[]{holder.groupTitleText});
            holder.titleLayout.setVisibility(View.VISIBLE) ;
        } else {
            holder.titleLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {

        // Only new rows are inflated and get a holder; recycled rows keep the holder stored in
        // their tag.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(LayoutIds.item_ingredeint, container, false);
            convertView.setTag(new IngredientViewHolder(this, convertView));
        }

        IngredientViewHolder holder = (IngredientViewHolder) convertView.getTag();

        updateGroupHeader(position, holder);

        Ingredient ingredient = getItem(position);

        // Incomplete ingredients hide the whole quantity area; other rows must set it visible
        // again, because a recycled row may have hidden it.
        if (ingredient.isIncomplete()){
            holder.quantityLayout.setVisibility(View.GONE);
        }
        else{
            holder.quantityLayout.setVisibility(View.VISIBLE);
        }

        holder.valueText = (TextView) convertView.findViewById(ViewIds.tvValue);
        holder.valueText.setText(ingredient.formatQuantity());

        holder.standardText = (TextView) convertView.findViewById(ViewIds.tvStandard);
        holder.standardText.setText(ingredient.getStandard());

        holder.itemText = (TextView) convertView.findViewById(ViewIds.tvItem);
        holder.itemText.setText(ingredient.getName());

        // A textSize of 0 means no size was chosen, so the rows keep the size from the layout.
        if (host.textSize > 0) {
            IngredientsFragment.applyTextSize(host, host.textSize, new TextView[]{holder.itemText, holder.standardText, holder.valueText});
        }

        // The name and the icon both hold the brand URL, so tapping either one opens the same
        // link.
        if (ingredient.hasBrand()){
            holder.brandImage.setVisibility(View.VISIBLE);
            holder.brandImage.setTag(ingredient.getBrandUrl());
            holder.itemText.setTag(ingredient.getBrandUrl());
            holder.brandImage.setOnClickListener(clickListener);
            holder.itemText.setOnClickListener(clickListener);
            ImageLoader.getInstance().displayImage(ingredient.getBrandIcon(),  holder.brandImage);
        }
        else{
            // The name's listener is removed so a recycled row that showed a brand earlier does
            // not keep opening its old link.
            holder.brandImage.setVisibility(View.GONE);
            holder.itemText.setOnClickListener(null);
        }

        return convertView;
    }

}

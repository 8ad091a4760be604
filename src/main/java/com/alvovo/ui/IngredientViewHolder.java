/*
 * Holds the views of one ingredient row, looked up once from the freshly inflated row, so
 * IngredientAdapter can rebind a recycled row through these fields.
 */
package com.alvovo.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.drawable.ViewIds;
import com.alvovo.ui2.ItemTag;

class IngredientViewHolder extends ItemTag {
    TextView itemText;
    TextView valueText;
    TextView standardText;
    TextView groupTitleText;
    /**
     * Group header area, made visible only on the first row of a named group.
     */
    View titleLayout;
    /**
     * Quantity area, hidden for incomplete ingredients.
     */
    View quantityLayout;
    /**
     * When the ingredient has a brand, its tag holds the brand URL that the click listener opens.
     */
    ImageView brandImage;
    final IngredientAdapter adapter;

    IngredientViewHolder(IngredientAdapter adapter,  View convertView) {
        this.adapter = adapter;
        itemText = (TextView) convertView.findViewById(ViewIds.tvItem);
        valueText = (TextView) convertView.findViewById(ViewIds.tvValue);
        standardText = (TextView) convertView.findViewById(ViewIds.tvStandard);
        groupTitleText = (TextView) convertView.findViewById(ViewIds.tvGroupTitle);
        titleLayout = convertView.findViewById(ViewIds.linTitle);
        quantityLayout = convertView.findViewById(ViewIds.linQuantity);
        brandImage =  (ImageView) convertView.findViewById(ViewIds.imgBrand);
    }
}

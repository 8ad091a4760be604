/*
 * Holds search filters (keyword, ingredients, cuisines, categories and one chosen category) in a
 * form that can travel through a Parcel. writeToParcel and the Parcel constructor use the same
 * field order, and CREATOR rebuilds instances through that constructor.
 */
package com.alvovo.search;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alvovo.models.Cuisine;
import com.alvovo.models.Ingredient;
import com.alvovo.models.RecipeCategory;

import java.util.ArrayList;

public class SearchArguments implements Parcelable {

    public String keyword;
    public ArrayList<Ingredient> ingredients;
    public ArrayList<Cuisine> cuisines;
    public ArrayList<RecipeCategory> categories;
    public RecipeCategory category;

    public SearchArguments() {
        initFields();
    }

    /**
     * Lists start empty rather than null, because readTypedList fills an existing list and isEmpty
     * reads their sizes; category stays null.
     */
    private void initFields() {
        this.keyword = "";
        this.ingredients = new ArrayList<>();
        cuisines = new ArrayList<>();
        categories = new ArrayList<>();
    }

    /**
     * Reads must mirror writeToParcel's order exactly (keyword, category, then the three lists);
     * reordering either side scrambles every field after the change.
     */
    public SearchArguments(Parcel source) {
        initFields();
        this.keyword = source.readString();
        this.category = source.readParcelable(RecipeCategory.class.getClassLoader());
        source.readTypedList(ingredients, Ingredient.CREATOR);
        source.readTypedList(cuisines, Cuisine.CREATOR);
        source.readTypedList(categories, RecipeCategory.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(keyword);
        dest.writeParcelable(category, 0);
        dest.writeTypedList(ingredients);
        dest.writeTypedList(cuisines);
        dest.writeTypedList(categories);
    }

    public static final Parcelable.Creator<SearchArguments> CREATOR = new SearchArgumentsCreator();


    /**
     * The single category field is not checked, so arguments holding only a category count as
     * empty.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(keyword) && ingredients.size() == 0 && cuisines.size() == 0 && categories.size() == 0;
    }
}

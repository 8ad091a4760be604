/*
 * JSON model of a tips group. parseList walks an array and calls fromJson for each object entry,
 * and fromJson fills in name, image and the nested category list, which
 * RecipeCategory.fromJsonArray parses.
 */
package com.alvovo.models;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A named group of recipe categories (the home screen's tips), read from
 * { "id", "name", "image", "categories": { "data": [RecipeCategory...] } }.
 */
public class RecipeCategoryGroup {

    String name;
    String image;
    /**
     * Starts as an empty list, so a group whose JSON has no categories still returns a non-null
     * list from getCategories.
     */
    List<RecipeCategory> categories = new ArrayList<>();

    /**
     * Entries that are not objects are skipped; a null array gives an empty list.
     */
    public static ArrayList<RecipeCategoryGroup> parseList(JSONArray jsonArray) {
        ArrayList<RecipeCategoryGroup> groups = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.optJSONObject(i);
                if (json != null) {
                    groups.add(fromJson(json));
                }
            }
        }
        return groups;
    }

    public static RecipeCategoryGroup fromJson(JSONObject jsonObject) {
        RecipeCategoryGroup group = new RecipeCategoryGroup();
        // optString gives an empty string, never null, when name or image is missing.
        group.name = jsonObject.optString("name");
        group.image = jsonObject.optString("image");
        JSONObject categories = jsonObject.optJSONObject("categories");
        // Both the wrapper object and its data array must be present; if either is missing, the
        // empty default list is kept.
        if (categories != null && categories.optJSONArray("data") != null) {
            group.categories = RecipeCategory.fromJsonArray(categories.optJSONArray("data"));
        }
        return group;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public List<RecipeCategory> getCategories() {
        return categories;
    }
}

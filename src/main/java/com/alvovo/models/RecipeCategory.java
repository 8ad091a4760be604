/*
 * Holds a recipe category that is parsed from JSON, written back as JSON text and carried through
 * a Parcel. Recipe uses it for both category and subcategory, and parses toJson's text back into
 * an object when it serializes itself. equals and hashCode use id alone.
 */
package com.alvovo.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecipeCategory implements Parcelable {

    /**
     * Shared sentinel with id -1 and empty name and image.
     */
    public static final RecipeCategory EMPTY = new RecipeCategory(-1, "", "");

    long id;
    String name;
    String image;
    int order;
    boolean enabled;

    /**
     * Expects a non-null array; an entry that is not an object makes getJSONObject throw, and it
     * is logged and skipped.
     */
    public static List<RecipeCategory> fromJsonArray(JSONArray jsonArray) {
        List<RecipeCategory> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++)
            try {
                list.add(RecipeCategory.fromJson(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        return list;
    }

    public static RecipeCategory fromJson(JSONObject jsonObject) {
        RecipeCategory recipeCategory = new RecipeCategory();
        recipeCategory.id = jsonObject.optLong("id");
        recipeCategory.name = jsonObject.optString("name");
        recipeCategory.image = jsonObject.optString("image");
        recipeCategory.order = jsonObject.optInt("order");
        recipeCategory.enabled = jsonObject.optBoolean("enabled");
        return recipeCategory;
    }

    /**
     * Returns an empty string if a put fails, so a caller that parses the result, as Recipe.toJson
     * does, gets a JSONException instead of an object.
     */
    public String toJson() {
        JSONObject object = new JSONObject();
        String json = "";

        try {
            object.put("id", id);
            object.put("name", name);
            object.put("image", image);
            object.put("order", order);
            object.put("enabled", enabled);
            json = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public RecipeCategory() {

    }

    public RecipeCategory(long id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public long getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        // Compares ids only, matching hashCode.
        return o != null && o instanceof RecipeCategory && id == ((RecipeCategory) o).id;
    }

    @Override
    public int hashCode() {
        return (int) id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        // Order must match the Parcel constructor below: name, image, id, order, enabled.
        out.writeString(name);
        out.writeString(image);
        out.writeLong(id);
        out.writeInt(order);
        out.writeInt(enabled ? 1 : 0);
    }

    public static final Parcelable.Creator<RecipeCategory> CREATOR = new RecipeCategoryCreator();

    public RecipeCategory(Parcel in) {
        name = in.readString();
        image = in.readString();
        id = in.readLong();
        order = in.readInt();
        enabled = in.readInt() == 1;
    }
}

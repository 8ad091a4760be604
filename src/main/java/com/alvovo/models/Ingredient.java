/*
 * Models recipe ingredients parsed from a grouped JSON array and shows their quantities as text.
 * parseList walks each group object, builds its Group once and attaches it to every ingredient
 * parsed from that group, giving one flat list. formatQuantity rewrites the numeric words of the
 * quantity and turns fractional values into fractions through toFraction. Ingredient and its
 * nested Group are both Parcelable, with the group written inside the ingredient's parcel.
 */
package com.alvovo.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Ingredient implements Parcelable {

    /**
     * Set only by parseList; an ingredient built by parse alone has no group.
     */
    Group group;

    /**
     * Read from "group_title" and carried through the Parcel, but no getter exposes it.
     */
    @Deprecated
    String groupTitle;

    long id;

    String quantity, name, standard, brandIcon, brandUrl;


    /**
     * Expects an array of group objects, each shaped like {"ingredients": {"data": [...]}}.
     * parseList skips non-object groups, groups without that object or its data array, and
     * non-object ingredients. Ingredients of one group share one Group instance.
     */
    public static ArrayList<Ingredient> parseList(JSONArray jsonArray) {
        ArrayList<Ingredient> ingredients = new ArrayList<>();
        if (jsonArray != null) {
            Ingredient ingredient;
            Group group;
            JSONObject groupJson, ingredientsObject;
            JSONArray ingredientsJson;
            for (int i = 0; i < jsonArray.length(); i++) {
                groupJson = jsonArray.optJSONObject(i);
                if (groupJson != null) {
                    group = Group.parse(groupJson);
                    ingredientsObject = groupJson.optJSONObject("ingredients");
                    if (ingredientsObject != null) {
                        ingredientsJson = ingredientsObject.optJSONArray("data");
                        for (int j = 0; ingredientsJson != null && j < ingredientsJson.length(); j++) {
                            ingredient = Ingredient.parse(ingredientsJson.optJSONObject(j));
                            if (ingredient != null) {
                                ingredient.group = group;
                                ingredients.add(ingredient);
                            }
                        }
                    }
                }
            }
        }
        return ingredients;
    }

    public static Ingredient parse(JSONObject jsonObject) {
        if (jsonObject == null)
            return null;
        Ingredient ingredient = new Ingredient();
        ingredient.id = jsonObject.optLong("id");
        ingredient.name = jsonObject.optString("name");
        ingredient.standard = jsonObject.optString("standard");
        // A JSON null is read by optString as the text "null"; it becomes an empty string so that
        // isIncomplete treats it as missing.
        if ("null".equals(ingredient.standard))
            ingredient.standard = "";
        ingredient.quantity = jsonObject.optString("quantity");
        if ("null".equals(ingredient.quantity)) {
            ingredient.quantity = "";
        }
        ingredient.groupTitle = jsonObject.optString("group_title");
        ingredient.brandIcon = jsonObject.optString("brand_icon");
        ingredient.brandUrl = jsonObject.optString("brand_url");
        return ingredient;
    }

    public Ingredient() {
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * Needs quantity non-null, as parse ensures. Each space-separated word is handled alone: whole
     * numbers keep their text plus a space, fractional numbers become the toFraction text, and
     * other words are appended with no space. For "2 cup" the result is "2 cup"; for "0.25" it is
     * "1/4" after trimming.
     */
    public String formatQuantity() {
        StringBuilder builder = new StringBuilder();
        String[] parts = quantity.split(" ");
        float quantityFloat;
        for (int i = 0; i < parts.length; i++) {
            try {
                quantityFloat = Float.parseFloat(parts[i]);
                // A non-zero remainder modulo 1 marks a fractional value, e.g. 1.5 % 1 is 0.5.
                if (quantityFloat % 1 != 0) {
                    builder.append(toFraction(quantityFloat, 100));
                } else {
                    builder.append(parts[i]).append(" ");
                }
            } catch (NumberFormatException e) {
                builder.append(parts[i]);
            }
        }
        return builder.toString().trim();
    }

    /**
     * Turns value into " num/den" using denominators from 2 to maxDenominator, e.g. 0.25 gives
     * " 1/4" and 1.5 gives " 3/2". Returns "" when no fraction comes closer than |value|, as for 0.
     */
    public static String toFraction(float value, int maxDenominator) {
        // Only an exact float match of 0.3 takes this path, and its result has no leading space.
        if (Float.compare(value, 0.3F) == 0)
            return "1/3";
        StringBuilder builder = new StringBuilder();
        float absValue = Math.abs(value);
        float bestError = absValue;

        // Searches the denominator up to maxDenominator whose fraction comes closest to value
        int bestDenominator = 1;
        float error;
        int num;
        for (int den = 2; den <= maxDenominator; den++) {
            // For 0.25, den 2 gives error 0.25, which is not below the starting 0.25; den 3 gives
            // about 0.083, and den 4 gives 0. The test is strict, so no later denominator can beat
            // 0 and the smallest exact denominator wins.
            num = Math.round(den * value);
            error = Math.abs(value - (float) num / (float) den);
            if (error < bestError) {
                bestError = error;
                bestDenominator = den;
            }
        }

        if (bestDenominator > 1) {
            // The numerator is recomputed with the same rounding used in the search.
            builder.append(' ').append(Math.round(bestDenominator * value))
                    .append('/').append(bestDenominator);
        }
        return builder.toString();
    }

    public String getName() {
        return name;
    }

    public String getStandard() {
        return standard;
    }

    public boolean hasBrand() {
        return !TextUtils.isEmpty(brandIcon) && !TextUtils.isEmpty(brandUrl);
    }

    public String getBrandIcon() {
        return brandIcon;
    }

    public String getBrandUrl() {
        return brandUrl;
    }

    public Group getGroup() {
        return group;
    }

    public boolean isIncomplete() {
        // Also true for the empty strings that parse writes in place of "null".
        return TextUtils.isEmpty(standard) || TextUtils.isEmpty(quantity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        // Returns false for any argument when this ingredient's name is null; otherwise the ids
        // alone decide, whatever the other object's name.
        return obj != null && obj instanceof Ingredient && name != null && id == ((Ingredient) obj).id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these back in the same order, with the group nested as a
        // Parcelable and the id last.
        dest.writeString(this.groupTitle);
        dest.writeString(this.quantity);
        dest.writeString(this.name);
        dest.writeString(this.standard);
        dest.writeString(this.brandIcon);
        dest.writeString(this.brandUrl);
        dest.writeParcelable(this.group, 0);
        dest.writeLong(this.id);
    }

    public Ingredient(Parcel in) {
        this.groupTitle = in.readString();
        this.quantity = in.readString();
        this.name = in.readString();
        this.standard = in.readString();
        this.brandIcon = in.readString();
        this.brandUrl = in.readString();
        this.group = in.readParcelable(Group.class.getClassLoader());
        this.id = in.readLong();
    }

    public static final Parcelable.Creator<Ingredient> CREATOR = new IngredientCreator();

    public static class Group implements Parcelable {

        String name, englishName;
        int id;

        public String getName() {
            return name;
        }

        /**
         * Expects a non-null object; parseList calls it only after its own null check.
         */
        static Group parse(JSONObject jsonObject) {
            Group group = new Group();
            group.id = jsonObject.optInt("id");
            group.name = jsonObject.optString("name");
            group.englishName = jsonObject.optString("en_name");
            return group;
        }

        @Override
        public boolean equals(Object obj) {
            // Needs both the same id and equal names; this group's name must be non-null.
            return obj != null && obj instanceof Group ?
                    id == ((Group) obj).id && name.equals(((Group) obj).name) : false;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        Group() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.englishName);
            dest.writeInt(this.id);
        }

        Group(Parcel in) {
            this.name = in.readString();
            this.englishName = in.readString();
            this.id = in.readInt();
        }

        public static final Parcelable.Creator<Group> CREATOR = new IngredientGroupCreator();
    }
}

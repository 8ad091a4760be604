/*
 * Models a named section of articles, taken either from the fixed categories table or parsed from
 * JSON, where a section may carry nested sub-sections. parse reads one section from a JSON string
 * and recurses through parseList for its "sub_sections" data, so sub-sections can nest to any
 * depth. Equality is by id alone.
 */
package com.alvovo.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleCate implements Parcelable {

    private long id;
    private List<ArticleCate> subCategories;
    private String name;
    /**
     * A fixed table of eleven categories built with create; the one with id 11 is listed first,
     * and none has sub-categories.
     */
    public final static ArticleCate[] categories = new ArticleCate[]{
            create(11, "الأكثر قراءة"),
            create(1, "الطفل"),
            create(2, "المرأة"),
            create(3, "الصحة"),
            create(4, "التغذية"),
            create(5, "ديكور"),
            create(6, "كيف تصنع"),
            create(7, "أسرار المطبخ"),
            create(8, "رشاقة"),
            create(9, "إبداع"),
            create(10, "أخبار")
    };

    private static ArticleCate create(long id, String name) {
        ArticleCate category = new ArticleCate();
        category.id = id;
        category.name = name;
        return category;
    }

    public ArticleCate() {
    }

    public boolean hasSubCategories() {
        // False both when subCategories was never set and when the parsed data array was empty.
        return subCategories != null && subCategories.size() > 0;
    }

    public List<ArticleCate> getSubCategories() {
        return subCategories;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ArticleCate && ((ArticleCate) o).id == id;
    }

    @Override
    public String toString() {
        return id + "/" + name;
    }

    /**
     * A null array gives an empty list. Each element is read as a string and re-parsed, so elements
     * that are not objects yield null and are skipped.
     */
    public static ArrayList<ArticleCate> parseList(JSONArray jsonArray) {
        ArrayList<ArticleCate> categories = new ArrayList<>();
        int len = jsonArray == null ? 0 : jsonArray.length();
        for (int i = 0; i < len; i++) {
            ArticleCate category = parse(jsonArray.optString(i));
            if (category != null)
                categories.add(category);
        }
        return categories;
    }

    public static ArticleCate parse(String jsonString) {
        JSONObject jsonObject;
        try {
            // Text that is not a JSON object makes this throw, and the element is then dropped by
            // returning null.
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            return null;
        }
        ArticleCate category = new ArticleCate();
        category.id = jsonObject.optLong("id");
        category.name = jsonObject.optString("name", "");
        // Sub-sections sit under "sub_sections" as an object whose "data" array holds the
        // children; without that object subCategories stays null.
        if (jsonObject.optJSONObject("sub_sections") != null) {
            jsonObject = jsonObject.optJSONObject("sub_sections");
            category.subCategories = parseList(jsonObject.optJSONArray("data"));
        }

        return category;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only id and name are parceled, so a copy read back has no sub-categories.
        dest.writeLong(this.id);
        dest.writeString(this.name);
    }

    ArticleCate(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<ArticleCate> CREATOR = new ArticleCateCreator();
}

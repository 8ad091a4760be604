/*
 * Holds one recipe and converts it between JSON objects of two shapes (fromJson and
 * fromSearchJson), JSON text (toJson) and an Android Parcel (writeToParcel and the Parcel
 * constructor). Nested images, ingredients, steps, video and categories are parsed by their own
 * classes' methods, and this class only wires the results into its fields. The Parcel reader and
 * writer share one fixed field order, so a field added to one must be added at the same position
 * in the other. Identity for equals and hashCode rests on id alone.
 */
package com.alvovo.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Recipe implements Parcelable {

    private static String placeholder = null;
    long id;
    String name;
    @Deprecated
    String providerId;
    @Deprecated
    String authorName;
    String url;
    @Deprecated
    String course;
    int cookPeriod;
    @Deprecated
    int recipeFor;

    ArrayList<String> keywords;
    ArrayList<Image> images;
    ArrayList<Ingredient> ingredients;
    ArrayList<RecipeStep> steps;
    Video video;
    String hostedVideo;
    RecipeCategory category;
    RecipeCategory subcategory;
    String promo;
    boolean favorite;
    int difficulty;
    int cuisineId;
    int views;
    int preparePeriod;

    int servingMin;
    int servingMax;

    int subCategoryId;

    String shortDesc;

    /**
     * Starts every list empty rather than null, so getFirstImageUrl and the image fallbacks in
     * fromJson and fromSearchJson can call size() without a null check.
     */
    public Recipe() {
        keywords = new ArrayList<>();
        images = new ArrayList<>();
        ingredients = new ArrayList<>();
        steps = new ArrayList<>();
        favorite = false;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPrepareTime() {
        return preparePeriod;
    }

    public Recipe setHostedVideo(String hostedVideo) {
        this.hostedVideo = hostedVideo;
        return this;
    }

    public String getPromo() {
        return promo;
    }

    public String getCategoryName() {
        // Returns an empty string, not null, when the recipe has no category.
        return category != null ? category.getName() : "";
    }

    public int getCookPeriod() {
        return cookPeriod;
    }

    public String getFirstImageUrl() {
        // Returns null for a recipe with no images, otherwise the first image's url.
        return images.size() == 0 ? null : images.get(0).url;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    public String getUrl() {
        return url;
    }

    public ArrayList<Ingredient> getIngredients() {
        return ingredients;
    }

    public ArrayList<RecipeStep> getSteps() {
        return steps;
    }

    public boolean hasVideo() {
        // && binds tighter than ||, so this is true when hostedVideo is non-empty, or when video
        // exists and has a non-empty url.
        return !TextUtils.isEmpty(hostedVideo) || video != null && !TextUtils.isEmpty(video.url);
    }

    public Video getVideo() {
        return video;
    }

    public String getHostedVideo() {
        return hostedVideo;
    }

    public boolean hasHostedVideo() {
        return !TextUtils.isEmpty(hostedVideo);
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * A null array yields an empty list. Entries that are not JSON objects come back from
     * optJSONObject as null, fromJson returns null for them and they are skipped, so the result
     * can be shorter than the input.
     */
    public static ArrayList<Recipe> fromJsonArray(JSONArray jsonArray) {
        ArrayList<Recipe> recipes = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                Recipe recipe = Recipe.fromJson(jsonArray.optJSONObject(i));
                if (recipe != null) recipes.add(recipe);
            }
        }

        return recipes;
    }

    /**
     * Writes scalars, categories, video and images under the keys fromJson reads; ingredients,
     * steps and keywords are not written, so a recipe parsed back from this text has them empty.
     */
    public String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("author_name", authorName);
        json.put("cook_period", cookPeriod);
        json.put("course", course);
        json.put("name", name);
        json.put("provider_id", providerId);
        json.put("url", url);
        json.put("recipe_for", recipeFor);
        json.put("cuisine_id", cuisineId);
        json.put("prepare_period", preparePeriod);
        json.put("serving_max", servingMax);
        json.put("serving_min", servingMin);
        json.put("short_desc", shortDesc);
        json.put("sub_category_id", subCategoryId);
        json.put("difficulty", difficulty);
        json.put("views", views);
        json.put("is_favorite", favorite);
        json.put("promo", promo);
        // RecipeCategory.toJson returns a String, so category and subcategory are parsed back into
        // objects, as fromJson reads them. Video too is nested as an object.
        if (category != null)
            json.put("category", new JSONObject(category.toJson()));
        if (subcategory != null)
            json.put("subcategory", new JSONObject(subcategory.toJson()));

        // The top-level image key is written only for exactly one image; with two or more, only
        // body.images carries them.
        if (images != null && images.size() == 1)
            json.put("image", images.get(0).toJson());
        if (video != null)
            json.put("video", video.toJson());
        // Omitted when null; fromJson then reads hosted_video back as an empty string.
        if (hostedVideo != null)
            json.put("hosted_video", hostedVideo);

        JSONObject body = new JSONObject();
        if (images != null && images.size() > 0) {
            JSONArray array = new JSONArray();
            for (Image image : images)
                array.put(image.toJson());
            body.put("images", array);
        }
        // body is written even when it holds no images.
        json.put("body", body);

        return json.toString();
    }

    /**
     * Returns null for a null object. Missing keys fall back to the opt defaults: 0, false or an
     * empty string; a JSON null in a string field comes back as the text "null".
     */
    public static Recipe fromJson(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        Recipe recipe = new Recipe();
        recipe.id = jsonObject.optLong("id");
        recipe.name = jsonObject.optString("name");
        recipe.providerId = jsonObject.optString("provider_id");
        recipe.authorName = jsonObject.optString("author_name");
        recipe.url = jsonObject.optString("url");
        recipe.course = jsonObject.optString("course");
        recipe.cookPeriod = jsonObject.optInt("cook_period");
        recipe.recipeFor = jsonObject.optInt("recipe_for");
        recipe.cuisineId = jsonObject.optInt("cuisine_id");
        recipe.preparePeriod = jsonObject.optInt("prepare_period");
        recipe.servingMax = jsonObject.optInt("serving_max");
        recipe.servingMin = jsonObject.optInt("serving_min");
        recipe.shortDesc = jsonObject.optString("short_desc");
        recipe.subCategoryId = jsonObject.optInt("sub_category_id");
        recipe.difficulty = jsonObject.optInt("difficulty");
        recipe.views = jsonObject.optInt("views");
        recipe.favorite = jsonObject.optBoolean("is_favorite");
        recipe.promo = jsonObject.optString("promo");
        JSONObject catjson = jsonObject.optJSONObject("category");
        if (catjson != null)
            recipe.category = RecipeCategory.fromJson(catjson);

        JSONObject subjson = jsonObject.optJSONObject("subcategory");
        if (subjson != null)
            recipe.subcategory = RecipeCategory.fromJson(subjson);

        if (jsonObject.has("video"))
            recipe.video = Video.fromJson(jsonObject.optJSONObject("video"));
        recipe.hostedVideo = jsonObject.optString("hosted_video");

        // ingredientsgroups.data is handed whole to Ingredient.parseList, which owns its layout.
        if (jsonObject.has("ingredientsgroups")) {
            JSONArray ingredientsArray = jsonObject.optJSONObject("ingredientsgroups")
                    .optJSONArray("data");
            recipe.ingredients = Ingredient.parseList(ingredientsArray);
        }

        // stepsgroups.data is a list of step groups, each holding its own steps.data, which
        // RecipeStep.fromJsonArray flattens into one list tagged by group.
        if (jsonObject.has("stepsgroups")) {
            JSONArray stepsArray = jsonObject.optJSONObject("stepsgroups")
                    .optJSONArray("data");
            recipe.steps = RecipeStep.fromJsonArray(stepsArray);
        }

        JSONObject body = jsonObject.optJSONObject("body");
        if (body != null) {
            // Keywords are replaced only when body.keywords exists; empty entries are dropped, so
            // ["a", "", "b"] gives [a, b].
            JSONArray keywords = body.optJSONArray("keywords");
            if (keywords != null) {
                recipe.keywords = new ArrayList<>();
                for (int j = 0; j < keywords.length(); j++) {
                    String keyword = keywords.optString(j);
                    if (!TextUtils.isEmpty(keyword))
                        recipe.keywords.add(keyword);
                }
            }

            recipe.images = Image.parseList(body.optJSONArray("images"));
        }

        JSONObject image = jsonObject.optJSONObject("image");
        // The single top-level image object is a fallback, used only when body supplied no images.
        if (image != null && recipe.images.size() == 0)
            recipe.images.add(Image.parse(image));

        return recipe;
    }

    /**
     * Parses the search-result shape, whose keys differ: recipe_id, recipe_title,
     * partner_recipe_url and cooking_period. Category, video, promo, servings and the other fields
     * are not read and keep their defaults.
     */
    public static Recipe fromSearchJson(JSONObject jsonObject) {
        if (jsonObject == null) return null;

        Recipe recipe = new Recipe();
        recipe.id = jsonObject.optLong("recipe_id");
        recipe.name = jsonObject.optString("recipe_title");
        recipe.providerId = jsonObject.optString("provider_id");
        recipe.authorName = jsonObject.optString("author_name");
        recipe.url = jsonObject.optString("partner_recipe_url");
        recipe.course = jsonObject.optString("course");
        recipe.cookPeriod = jsonObject.optInt("cooking_period");
        recipe.recipeFor = jsonObject.optInt("recipe_for");


        JSONObject body = jsonObject.optJSONObject("body");
        if (body != null) {
            JSONArray keywords = body.optJSONArray("keywords");
            if (keywords != null) {
                recipe.keywords = new ArrayList<>();
                for (int j = 0; j < keywords.length(); j++) {
                    String keyword = keywords.optString(j);
                    if (!TextUtils.isEmpty(keyword))
                        recipe.keywords.add(keyword);
                }
            }

            recipe.images = Image.parseList(body.optJSONArray("images"));
            // Here ingredients and steps sit directly in body, under a capitalized "Ingredients"
            // key and "preparation_steps".
            recipe.ingredients = Ingredient.parseList(body.optJSONArray("Ingredients"));
            recipe.steps = RecipeStep.fromJsonArray(body.optJSONArray("preparation_steps"));
        }

        // The top-level image is a plain url string here; when body gave no images it becomes one
        // Image titled with the recipe name and author.
        String imageUrl = jsonObject.optString("image");
        if (imageUrl != null && recipe.images.size() == 0)
            recipe.images.add(new Image().setUrl(imageUrl).setTitle(recipe.name)
                    .setAuthor(recipe.authorName));

        return recipe;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a Parcel carries no field
     * names, so a moved or missing read shifts every value after it.
     */
    public Recipe(Parcel in) {
        images = in.readArrayList(Image.class.getClassLoader());
        ingredients = in.readArrayList(Ingredient.class.getClassLoader());
        steps = in.readArrayList(RecipeStep.class.getClassLoader());
        video = in.readParcelable(Video.class.getClassLoader());
        hostedVideo = in.readString();
        category = in.readParcelable(RecipeCategory.class.getClassLoader());
        subcategory = in.readParcelable(RecipeCategory.class.getClassLoader());
        id = in.readLong();
        name = in.readString();
        providerId = in.readString();
        authorName = in.readString();
        url = in.readString();
        course = in.readString();
        cookPeriod = in.readInt();
        recipeFor = in.readInt();
        // readStringList fills an existing list, so the list is created first.
        keywords = new ArrayList<>();
        in.readStringList(keywords);
        promo = in.readString();
        // favorite is stored twice in the parcel, here and at the end; both slots must be read to
        // keep later fields aligned, and the final read sets the value.
        favorite = in.readInt() == 1;
        cuisineId = in.readInt();
        preparePeriod = in.readInt();
        servingMax = in.readInt();
        servingMin = in.readInt();
        shortDesc = in.readString();
        subCategoryId = in.readInt();
        difficulty = in.readInt();
        views = in.readInt();
        favorite = in.readInt() == 1;
    }

    public static final Parcelable.Creator<Recipe> CREATOR = new RecipeCreator();

    @Override
    public boolean equals(Object o) {
        // Two recipes are equal when their ids match, whatever their other fields.
        return (o instanceof Recipe) && ((Recipe) o).getId() == id;
    }

    @Override
    public int hashCode() {
        // Truncates the long id to int, so distinct ids can collide: 1 and 4294967297 both hash to
        // 1. Equal ids still always give equal hashes, as equals requires.
        return (int) this.id;
    }


    @Override
    public String toString() {
        // For example, id 42 named Soup gives "42:Soup".
        return id + ":" + name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // writeList tags each element with its type, so the reader needs only a class loader to
        // rebuild the lists.
        dest.writeList(images);
        dest.writeList(ingredients);
        dest.writeList(steps);
        dest.writeParcelable(video, flag);
        dest.writeString(hostedVideo);
        dest.writeParcelable(category, flag);
        dest.writeParcelable(subcategory, flag);
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(providerId);
        dest.writeString(authorName);
        dest.writeString(url);
        dest.writeString(course);
        dest.writeInt(cookPeriod);
        dest.writeInt(recipeFor);
        dest.writeStringList(keywords);
        dest.writeString(promo);
        dest.writeInt(favorite ? 1 : 0);
        dest.writeInt(cuisineId);
        dest.writeInt(preparePeriod);
        dest.writeInt(servingMax);
        dest.writeInt(servingMin);
        dest.writeString(this.shortDesc);
        dest.writeInt(subCategoryId);
        dest.writeInt(difficulty);
        dest.writeInt(views);
        // Second copy of favorite, matching the final read in the Parcel constructor.
        dest.writeInt(favorite ? 1 : 0);
    }
}

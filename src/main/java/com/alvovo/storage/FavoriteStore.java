/*
 * Stores favorite recipes in a JSON file under the app's files directory, by default the
 * "Favorite" file at the root with a RecipeSerializer. Writes go through JsonFileCache directly.
 * Reads run on a LoadFavoritesTask, which takes folder, fileName, context and serializer from this
 * object.
 */
package com.alvovo.storage;

import android.content.Context;
import android.text.TextUtils;

import com.alvovo.models.Recipe;

import java.io.IOException;
import java.util.Set;

import org.json.JSONException;

public class FavoriteStore {

    Serializer<Recipe> serializer;
    Context context;

    public static Set<Long> favoriteIds = null;
    public static long lastUpdated = 0;
    String folder;
    String fileName;


    public FavoriteStore(Context context) {
        serializer = new RecipeSerializer(this);
        this.context = context;
        this.folder = "";
        this.fileName = "Favorite";
    }

    /**
     * Empty or null folder and file names keep the defaults. The serializer is always replaced,
     * and a null one makes each later JsonFileCache throw IllegalArgumentException.
     */
    public FavoriteStore(Context context, Serializer serializer, String folder, String fileName) {
        this(context);
        this.serializer = serializer;
        if (!TextUtils.isEmpty(folder)) {
            this.folder = folder;
        }

        if (!TextUtils.isEmpty(fileName)) {
            this.fileName = fileName;
        }
    }

    public void clear() {
        new JsonFileCache<Recipe>(folder, fileName, context, serializer).delete();
    }

    public void loadAsync(RecipesCallback callback) {
        new LoadFavoritesTask(this, callback).execute();
    }

    public void add(Recipe... recipes) throws IOException, JSONException {
        JsonFileCache<Recipe> cache = new JsonFileCache<Recipe>(folder, fileName, context, serializer);
        // Appends the given recipes after the file's current contents.
        cache.save(recipes);
    }
}

/*
 * Reads a FavoriteStore's file on a background thread and passes the parsed recipes to a
 * RecipesCallback on the main thread. Unlike the bookmark loader, nothing is kept in memory
 * afterwards.
 */
package com.alvovo.storage;

import android.os.AsyncTask;

import com.alvovo.models.Recipe;

import java.util.List;

import org.json.JSONException;

class LoadFavoritesTask extends AsyncTask<Void, List<Recipe>, List<Recipe>> {

    final FavoriteStore owner;
    private RecipesCallback callback;
    /**
     * Passed as the callback's error; nothing in this class assigns it, so it stays null.
     */
    private Exception error = null;


    public LoadFavoritesTask(FavoriteStore owner, RecipesCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    protected List<Recipe> doInBackground(Void... params) {
        return loadInBackground(params);
    }

    @Override
    protected void onPostExecute(List<Recipe> recipes) {
        deliverResult(recipes);
    }

    protected List<Recipe> loadInBackground(Void... params) {
        List<Recipe> recipes = null;
        // Built from the owner's current folder, file name and serializer, so it reads the same
        // file the store writes.
        JsonFileCache<Recipe> cache = new JsonFileCache<Recipe>(owner.folder, owner.fileName, owner.context, owner.serializer);
        try {
            recipes = cache.load();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Null when load threw a JSONException; otherwise a list that may be empty.
        return recipes;
    }

    protected void deliverResult(List<Recipe> recipes) {
        super.onPostExecute(recipes);
        if (callback != null) {
            callback.onResult(recipes, error);
        }
    }
}

/*
 * Writes a batch of recipes through the activity's recipesSyncer on a background thread, then
 * reports success to an optional callback on the main thread. The constructor copies the list into
 * an array, so a null list becomes an empty batch. An IOException or JSONException is caught and
 * returned as the task result, and success means no error was captured.
 */
package com.dalvovex.alvovo;

import android.os.AsyncTask;

import com.alvovo.models.Recipe;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

/*package*/ class SaveRecipesTask extends AsyncTask<Void, Void, Exception> {

    final UpdateLocalRecipes activity;
    private final Recipe[] recipes;
    private SaveResultCallback callback;

    SaveRecipesTask(UpdateLocalRecipes activity, List<Recipe> recipes, SaveResultCallback callback) {

        this.activity = activity;

        if (recipes != null) {
            this.recipes = new Recipe[recipes.size()];
            recipes.toArray(this.recipes);
        }
        else {
            this.recipes = new Recipe[0];
        }

        this.callback = callback;
    }

    @Override
    protected Exception doInBackground(Void... params) {

        Exception error = null;

        try {
            activity.recipesSyncer.add(recipes);
        }
        catch (IOException e) {
            error = e;
            e.printStackTrace();
        }
        catch (JSONException e) {
            error = e;
            e.printStackTrace();
        }

        return error;
    }

    @Override
    protected void onPostExecute(Exception error) {
        onSaveFinished(error);
    }

    protected void onSaveFinished(Exception error) {

        super.onPostExecute(error);

        if (callback != null) {
            // Passes true only when the write threw neither caught exception; a null callback
            // skips the report.
            callback.onResult(error == null);
        }
    }
}

/*
 * Converts Recipe objects to and from JSON text for FavoriteStore's file, using Recipe.fromJson
 * and Recipe.toJson.
 */
package com.alvovo.storage;

import com.alvovo.models.Recipe;

import org.json.JSONException;
import org.json.JSONObject;

class RecipeSerializer implements Serializer<Recipe> {
    final FavoriteStore owner;

    RecipeSerializer(FavoriteStore owner) {
        this.owner = owner;
    }

    @Override
    public Recipe parse(String text) {
        return parseRecipe(text);
    }

    @Override
    public String serialize(Recipe recipe) {
        return serializeRecipe(recipe);
    }

    public Recipe parseRecipe(String text) {
        Recipe recipe;
        try {
            recipe = Recipe.fromJson(new JSONObject(text));
        } catch (JSONException e) {
            // Bad JSON prints the stack trace and returns null, which JsonFileCache skips when
            // reading.
            e.printStackTrace();
            recipe = null;
        }

        return recipe;
    }

    public String serializeRecipe(Recipe recipe) {
        String json = null;
        // A null recipe, or a toJson failure, yields null text.
        if (recipe != null) {
            try {
                json = recipe.toJson();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return json;
    }
}

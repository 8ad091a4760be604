/*
 * Turns stored JSON text back into a Recipe using the search-JSON format. Parse returns null when
 * the JSON is invalid, and serialize always returns null.
 */
package com.dalvovex.alvovo;

import com.alvovo.models.Recipe;
import com.alvovo.storage.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

/*package*/ class RecipeJsonParser implements Serializer {

    final UpdateLocalRecipes activity;

    RecipeJsonParser(UpdateLocalRecipes activity) {
        this.activity = activity;
    }

    @Override
    public Object parse(String json) {

        Recipe recipe = null;

        try {
            recipe = Recipe.fromSearchJson(new JSONObject(json));
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        return recipe;
    }

    @Override
    public String serialize(Object recipe) {
        return null;
    }
}

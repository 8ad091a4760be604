package com.alvovo.startup;

import com.alvovo.models.Recipe;

import java.util.ArrayList;

/**
 * Callback interface for creating a listener that gets called when a recipe list is ready.
 */
public interface RecipesCallback {
    /**
     * This method will always be called. However in case of an error, recipes will
     * be null
     */
    public void onRecipesReady(ArrayList<Recipe> recipes);
}

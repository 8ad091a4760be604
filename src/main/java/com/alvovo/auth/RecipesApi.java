/*
 * Builds every recipe request from a path under the shared base URL and pairs it with a parser and
 * a handler. JSON results go through ResponseParser to per-call handlers, lists go through
 * RecipeListParser, and the print page goes as text to StringResultHandler. Categories and print
 * are built with the auth flag false; all other calls use createAuthorizedRequest. The five paged
 * lists share loadPage, and the search calls return their Future.
 */
package com.alvovo.auth;

import android.content.Context;
import android.text.TextUtils;

import com.belbelia.api.ResponseParser;
import com.alvovo.models.Recipe;
import com.alvovo.models.RecipeCategory;
import com.alvovo.search.SearchArguments;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.ion.builder.Builders;

/**
 * Recipe calls: the home bundle, categories, paged lists, search, details, the promo recipe, the
 * signed-in user's recipe box and the printable page.
 */
public class RecipesApi extends AlvovoApiBase {

    public RecipesApi(Context context) {
        super(context);
    }

    public void getHomeRecipes(RecipeBundleCallback callback) {
        createAuthorizedRequest("GET", apiUrl("recipes/home"))
                .as(new ResponseParser()).setCallback(new RecipeBundleHandler(this, callback));
    }

    public void getCategories(RecipeCategoriesCallback callback) {
        // useCache true means noCache is never called, so Ion may answer the category list from
        // its response cache; the auth flag is false.
        buildAlvovoRequest("GET", apiUrl("recipes/categories"), false, true)
                .as(new ResponseParser()).setCallback(new RecipeCategoriesHandler(this, callback));
    }

    /**
     * Shared by the five paged list calls: path "recipes/soups" with page 2 requests
     * recipes/soups?page=2. The Future it returns is dropped by all of those callers.
     */
    private Future loadPage(String path, int page, RecipeListCallback callback) {
        Builders.Any.B request = createAuthorizedRequest("GET", apiUrl(path));
        request.addQuery("page", String.valueOf(page));
        return request.as(new RecipeListParser()).setCallback(new RecipePageHandler(this, callback));
    }

    public void getLegacyRecipes(int page, RecipeListCallback callback) {
        loadPage("recipes", page, callback);
    }

    public void getIftarRecipes(int page, RecipeListCallback callback) {
        loadPage("recipes/iftar", page, callback);
    }

    public void loadSuhurRecipes(int page, RecipeListCallback callback) {
        loadPage("recipes/suhur", page, callback);
    }

    public void loadSoupsRecipes(int page, RecipeListCallback callback) {
        loadPage("recipes/soups", page, callback);
    }

    public void loadSweetsRecipes(int page, RecipeListCallback callback) {
        loadPage("recipes/sweets", page, callback);
    }

    /**
     * Searches by keyword and category ids ("all categories", id -1, is left out). A search that
     * finds nothing comes back with an AlvovoApiException and an empty list.
     */
    public Future searchRecipes(int page, SearchArguments args, RecipeListCallback callback) {
        Builders.Any.B request = createAuthorizedRequest("GET", apiUrl("recipes/search"));
        request.addQuery("page", String.valueOf(page));
        // TextUtils.isEmpty treats null and an empty keyword alike, so neither adds a keyword
        // parameter.
        if (!TextUtils.isEmpty(args.keyword)) {
            request.addQuery("keyword", args.keyword);
        }
        StringBuilder ids = new StringBuilder();
        for (RecipeCategory category : args.categories) {
            if (category.getId() != RecipeCategory.EMPTY.getId()) {
                // Puts a comma only between ids, so categories with ids 3, the EMPTY id and 7 give
                // "3,7".
                ids.append(ids.length() > 0 ? "," : "").append(category.getId());
            }
        }
        // When no real category is selected, the parameter is left out entirely instead of being
        // sent empty.
        if (ids.length() > 0) {
            request.addQuery("categories", ids.toString());
        }
        return request.as(new RecipeListParser()).setCallback(new RecipePageHandler(this, callback));
    }

    public Future searchRecipesLegacy(SearchArguments args, int page, RecipeListCallback callback) {
        // Only swaps the argument order and delegates, returning the same Future.
        return searchRecipes(page, args, callback);
    }

    public void getRecipe(long id, RecipeCallback callback) {
        // The id goes into the path, so id 42 requests recipes/42.
        createAuthorizedRequest("GET", apiUrl("recipes/" + id))
                .as(new ResponseParser()).setCallback(new RecipeHandler(this, callback));
    }

    public void getPromoRecipes(PromoRecipeCallback callback) {
        createAuthorizedRequest("GET", apiUrl("recipes/promo"))
                .as(new ResponseParser()).setCallback(new PromoRecipeHandler(this, callback));
    }

    public void addToRecipeBox(Recipe recipe, ResponseCallback callback) {
        // Adding and removing use the same favorite path and differ only in POST versus DELETE;
        // both results are passed on unread.
        createAuthorizedRequest("POST", apiUrl("recipes/" + recipe.getId() + "/favorite"))
                .as(new ResponseParser()).setCallback(new RecipeBoxAddForwarder(this, callback));
    }

    public void removeFromRecipeBox(Recipe recipe, ResponseSink callback) {
        createAuthorizedRequest("DELETE", apiUrl("recipes/" + recipe.getId() + "/favorite"))
                .as(new ResponseParser()).setCallback(new RecipeBoxRemoveForwarder(this, callback));
    }

    public void loadFavorites(RecipeListCallback callback) {
        // Unpaged: no page parameter is sent, and RecipeListHandler is used in place of
        // RecipePageHandler.
        createAuthorizedRequest("GET", apiUrl("recipes/favorites"))
                .as(new RecipeListParser()).setCallback(new RecipeListHandler(this, callback));
    }

    /**
     * Fetches the printable HTML page of the recipe with the given name.
     */
    public void printRecipe(String recipeName, StringResultCallback callback) {
        Builders.Any.B request = createRequest("GET", apiUrl("recipes/print"), false);
        request.addQuery("name", recipeName);
        // asString hands the body to StringResultHandler as plain text, so it skips
        // ApiResponseCallback's cancel check and its error mapping.
        request.asString().setCallback(new StringResultHandler(this, callback));
    }
}

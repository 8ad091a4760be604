/*
 * Exercises RecipesApi, Recipe's JSON and Parcel handling, and FavoriteStore against a TestServer
 * restarted for each test. List calls share the list() callback, which stores the recipes in slot
 * 1, the has-more flag in slot 2 and the ApiResult in slot 0, last. result() waits for slot 0 and
 * then clears it, and names() reads slot 1 back as recipe names. Callbacks that carry no ApiResult
 * write ApiResult.stubInstance to slot 0 so the same wait still works.
 */
package com.alvovo.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Parcel;

import com.alvovo.models.Ingredient;
import com.alvovo.models.Recipe;
import com.alvovo.models.RecipeCategory;
import com.alvovo.search.SearchArguments;
import com.alvovo.storage.FavoriteStore;
import com.belbelia.api.ApiResult;
import com.manalalalem.TestServer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The recipe calls, against the server stand-in (3 recipes a page). */
@RunWith(RobolectricTestRunner.class)
public class RecipesApiTest {
    Application app;
    TestServer server;
    RecipesApi api;
    /**
     * Eight slots: the home bundle alone needs seven, six lists plus the result.
     */
    final Object[] got = new Object[8];

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = TestServer.start();
        api = new RecipesApi(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    ApiResult result() throws Exception {
        TestServer.waitFor(() -> got[0] != null);
        ApiResult r = (ApiResult) got[0];
        got[0] = null;
        return r;
    }

    RecipeListCallback list() {
        // Slot 0 is written last because result() returns as soon as it is set.
        return (recipes, r, hasMore) -> { got[1] = recipes; got[2] = hasMore; got[0] = r; };
    }

    @SuppressWarnings("unchecked")
    List<String> names() {
        List<String> names = new ArrayList<>();
        // The loop throws if slot 1 is null, so every list callback must hand over a list, even
        // when a call fails.
        for (Recipe recipe : (List<Recipe>) got[1]) names.add(recipe.getName());
        return names;
    }

    @Test
    public void homeBundleComesInTheConsumersOrder() throws Exception {
        api.getHomeRecipes((featured, iftar, suhur, soups, sweets, tips, r) -> {
            // The lists arrive as featured, iftar, suhur, soups, sweets and tips, and go into
            // slots 1 to 6 in that order.
            got[1] = featured; got[2] = iftar; got[3] = suhur; got[4] = soups; got[5] = sweets; got[6] = tips; got[0] = r;
        });
        assertTrue(result().isSuccessful());
        assertEquals(3, ((List<?>) got[1]).size());
        assertEquals("سمبوسة باللحم", ((List<Recipe>) got[2]).get(1).getName());
        assertEquals("فول مدمس", ((List<Recipe>) got[3]).get(0).getName());
        assertEquals("شوربة الشوفان", ((List<Recipe>) got[4]).get(1).getName());
        assertEquals("كنافة", ((List<Recipe>) got[5]).get(1).getName());
        assertEquals(2, ((List<?>) got[6]).size());
    }

    @Test
    public void categories() throws Exception {
        api.getCategories((list, r) -> { got[1] = list; got[0] = r; });
        assertTrue(result().isSuccessful());
        List<RecipeCategory> categories = (List<RecipeCategory>) got[1];
        assertEquals(4, categories.size());
        assertEquals("حلويات", categories.get(3).getName());
        // Category images come back as full URLs under the server's images/ path.
        assertTrue(categories.get(3).getImage().startsWith(server.baseUrl() + "images/"));
    }

    @Test
    public void legacyListPagesUntilTheLastPage() throws Exception {
        api.getLegacyRecipes(1, list());
        assertTrue(result().isSuccessful());
        assertEquals(3, names().size());
        // Page 1 is full with 3 recipes and has more to come; page 2 is the last page, so the flag
        // turns false.
        assertEquals(true, got[2]);
        api.getLegacyRecipes(2, list());
        assertTrue(result().isSuccessful());
        assertEquals("شوربة العدس", names().get(2));
        assertEquals(false, got[2]);
    }

    @Test
    public void themedListsServeTheirOwnRecipes() throws Exception {
        api.getIftarRecipes(1, list());
        result();
        // Each themed call returns its own pair, and a recipe may appear in more than one theme.
        assertEquals(List.of("شوربة العدس", "سمبوسة باللحم"), names());
        api.loadSuhurRecipes(1, list());
        result();
        assertEquals(List.of("فول مدمس", "شوربة الشوفان"), names());
        api.loadSoupsRecipes(1, list());
        result();
        assertEquals(List.of("شوربة العدس", "شوربة الشوفان"), names());
        api.loadSweetsRecipes(1, list());
        assertTrue(result().isSuccessful());
        assertEquals(List.of("قطايف بالقشطة", "كنافة"), names());
    }

    @Test
    public void searchByKeywordAndByCategories() throws Exception {
        SearchArguments args = new SearchArguments();
        args.keyword = "شوربة";
        api.searchRecipes(1, args, list());
        assertTrue(result().isSuccessful());
        assertEquals(List.of("شوربة العدس", "شوربة الشوفان"), names());

        SearchArguments byCategory = new SearchArguments();
        // RecipeCategory.EMPTY is added next to category 4, yet only 4 reaches the query, so the
        // empty category is left out.
        byCategory.categories.add(RecipeCategory.EMPTY);
        byCategory.categories.add(new RecipeCategory(4, "حلويات", ""));
        api.searchRecipesLegacy(byCategory, 1, list());
        assertTrue(result().isSuccessful());
        assertEquals(List.of("قطايف بالقشطة", "كنافة"), names());
        assertEquals("4", server.lastRequest("/recipes/search").getJSONObject("query").getString("categories"));
    }

    @Test
    public void emptySearchIsAnApiExceptionWithAnEmptyList() throws Exception {
        SearchArguments args = new SearchArguments();
        args.keyword = "بيتزا";
        // The legacy search reports no matches as a failure, not as an empty success.
        api.searchRecipesLegacy(args, 1, list());
        ApiResult r = result();
        assertFalse(r.isSuccessful());
        assertTrue(r.getException() instanceof AlvovoApiException);
        // The callback still gets an empty list and a false has-more flag, so names() works.
        assertTrue(names().isEmpty());
        assertEquals(false, got[2]);
    }

    @Test
    public void recipeDetailsWithIngredientsStepsAndFractions() throws Exception {
        api.getRecipe(1, (recipe, r) -> { got[1] = recipe; got[0] = r; });
        assertTrue(result().isSuccessful());
        Recipe recipe = (Recipe) got[1];
        assertEquals("شوربة العدس", recipe.getName());
        assertEquals(3, recipe.getIngredients().size());
        // Quantities format as improper fractions: one and a half prints as 3/2, not as a mixed
        // number.
        assertEquals("3/2", recipe.getIngredients().get(0).formatQuantity());
        assertEquals("1/2", recipe.getIngredients().get(2).formatQuantity());
        assertEquals(2, recipe.getSteps().size());
        // The video URL is kept as given and not resolved against the server, while the first
        // image URL is resolved.
        assertEquals("lentilVid01", recipe.getVideo().getUrl());
        assertTrue(recipe.getFirstImageUrl().startsWith(server.baseUrl()));
    }

    @Test
    public void groupsWithoutADataArrayGiveNoStepsOrIngredients() throws Exception {
        // Here steps and ingredients are empty objects with no data array.
        Recipe recipe = Recipe.fromJson(new JSONObject("{\"id\":1,\"stepsgroups\":{\"data\":[{\"id\":1,\"steps\":{}}]},"
                + "\"ingredientsgroups\":{\"data\":[{\"id\":1,\"ingredients\":{}}]}}"));
        // Such groups give empty lists rather than an error.
        assertTrue(recipe.getSteps().isEmpty());
        assertTrue(recipe.getIngredients().isEmpty());
    }

    @Test
    public void ingredientsKeepTheirIdsThroughAParcel() throws Exception {
        Recipe recipe = Recipe.fromJson(new JSONObject("{\"ingredientsgroups\":{\"data\":[{\"id\":1,\"ingredients\":{\"data\":["
                + "{\"id\":7,\"name\":\"عدس\"},{\"id\":8,\"name\":\"بصل\"}]}}]}}"));
        Parcel parcel = Parcel.obtain();
        recipe.writeToParcel(parcel, 0);
        // Rewinds the parcel so it is read from the start of what was just written.
        parcel.setDataPosition(0);
        List<Ingredient> rebuilt = Recipe.CREATOR.createFromParcel(parcel).getIngredients();
        // indexOf finds the rebuilt copy of the second ingredient at index 1, so it still equals
        // the original after the parcel and has kept its place.
        assertEquals(1, rebuilt.indexOf(recipe.getIngredients().get(1)));
    }

    @Test
    public void recipesWithTheSameIdHashAlike() throws Exception {
        Set<Recipe> set = new HashSet<>(List.of(Recipe.fromJson(new JSONObject("{\"id\":3,\"url\":\"a\"}"))));
        // Recipes that differ only in url count as equal and share a hash code.
        assertTrue(set.contains(Recipe.fromJson(new JSONObject("{\"id\":3,\"url\":\"b\"}"))));
        // Two recipes with no id also hash alike.
        assertEquals(new Recipe().hashCode(), new Recipe().hashCode());
    }

    @Test
    public void savedRecipeKeepsItsCategory() throws Exception {
        Recipe recipe = Recipe.fromJson(new JSONObject("{\"id\":3,\"category\":{\"id\":2,\"name\":\"شوربات\"}}"));
        // A round trip through toJson and fromJson keeps the category name.
        assertEquals("شوربات", Recipe.fromJson(new JSONObject(recipe.toJson())).getCategoryName());
    }

    @Test
    public void promoRecipeWithItsTitle() throws Exception {
        api.getPromoRecipes((recipe, title, r) -> { got[1] = recipe; got[2] = title; got[0] = r; });
        assertTrue(result().isSuccessful());
        assertEquals("سمبوسة باللحم", ((Recipe) got[1]).getName());
        assertEquals("شاهد حلقة اليوم: سمبوسة باللحم", got[2]);
        // Hosted videos come back as full URLs under the server's videos/ path.
        assertTrue(((Recipe) got[1]).getHostedVideo().startsWith(server.baseUrl() + "videos/"));
    }

    @Test
    public void recipeBoxAddListRemoveForTheSignedInUser() throws Exception {
        // The recipe box belongs to a signed-in user, so the test logs in first.
        new AuthClient(app).loginWithPassword("sara", "sesame", (a, b, c, r) -> got[0] = r);
        assertTrue(result().isSuccessful());
        api.getRecipe(1, (recipe, r) -> { got[1] = recipe; got[0] = r; });
        result();
        Recipe lentils = (Recipe) got[1];

        api.addToRecipeBox(lentils, r -> got[0] = r);
        assertTrue(result().isSuccessful());
        api.loadFavorites(list());
        assertTrue(result().isSuccessful());
        // The added recipe is listed first, ahead of the other favourite, and is flagged as a
        // favourite.
        assertEquals(List.of("شوربة العدس", "قطايف بالقشطة"), names());
        assertTrue(((List<Recipe>) got[1]).get(0).isFavorite());

        api.removeFromRecipeBox(lentils, r -> got[0] = r);
        assertTrue(result().isSuccessful());
        api.loadFavorites(list());
        result();
        // After removal, only the other favourite remains.
        assertEquals(List.of("قطايف بالقشطة"), names());
    }

    @Test
    public void printPageIsHtmlBuiltFromTheRecipe() throws Exception {
        // printRecipe's callback passes a body and an exception but no ApiResult.
        api.printRecipe("كنافة", (body, e) -> { got[1] = body; got[0] = ApiResult.stubInstance; });
        result();
        String html = (String) got[1];
        assertTrue(html, html.contains("<h1>كنافة</h1>"));
        // The page has the recipe name as a heading and ingredient lines with their quantities.
        assertTrue(html, html.contains("500 غرام عجينة كنافة"));
    }

    @Test
    public void favouritesFileKeepsSavedRecipes() throws Exception {
        api.getRecipe(5, (recipe, r) -> { got[1] = recipe; got[0] = r; });
        result();
        FavoriteStore store = new FavoriteStore(app);
        // The recipe fetched from the server is added to the store and then read back
        // asynchronously.
        store.add((Recipe) got[1]);
        store.loadAsync((recipes, e) -> { got[1] = recipes; got[0] = ApiResult.stubInstance; });
        result();
        assertEquals(List.of("قطايف بالقشطة"), names());
    }
}

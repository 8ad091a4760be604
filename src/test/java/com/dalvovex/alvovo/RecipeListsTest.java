/*
 * Tests the recipe list screens under Robolectric against the TestServer, which answers searches
 * three recipes a page: the section lists, the category list, the all-recipes list with its memory
 * cache and tile view, the favourites list, and the search arguments screen. Each test starts a
 * server in setUp and stops it in tearDown. Activities are built by open() when only the finished
 * screen matters, or by an ActivityController when lifecycle order is part of the test. The static
 * helpers read adapter items, tile texts and the GenericDialogFragment's "msg" argument directly.
 * TestServer.waitFor waits for asynchronous answers, and idle() runs what is queued on the paused
 * main looper.
 */
package com.dalvovex.alvovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvovo.YoutubeActivity;
import com.alvovo.account.SessionManager;
import com.alvovo.adapter.HeaderTileAdapter;
import com.alvovo.adapter.RecipeAdapter;
import com.alvovo.adapter.RecipeViewMode;
import com.alvovo.auth.AuthClient;
import com.alvovo.auth.RecipesApi;
import com.alvovo.models.Recipe;
import com.alvovo.models.RecipeCategory;
import com.alvovo.models.UserProfile;
import com.alvovo.samplevideoplayer.VideoWithAdActivity;
import com.alvovo.search.SearchArguments;
import com.alvovo.startup.RecipeMemoryCache;
import com.alvovo.ui.RecipeTilesFragment;
import com.alvovo.views.HeaderGridView;
import com.belbelia.IdRes;
import com.belbelia.api.ApiResult;
import com.belbelia.fragments.dialogs.GenericDialogFragment;
import com.dalvovex.alvovo.core.App;
import com.manalalalem.R;
import com.manalalalem.TestServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The recipe lists, search and favourites screens against the server stand-in (3 recipes a page). */
@RunWith(RobolectricTestRunner.class)
public class RecipeListsTest {
    Application app;
    TestServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads names from the adapter and not from the laid-out children, so rows not yet drawn still
     * count. Null items are skipped, and any other non-Recipe item would throw a
     * ClassCastException.
     */
    static List<String> names(AdapterView<?> list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item != null) names.add(((Recipe) item).getName());
        }
        return names;
    }

    /**
     * Gives null once the list view has left the layout, as after switching to tiles.
     */
    static ListView rows(Activity a) {
        return (ListView) a.findViewById(R.id.lstRecipes);
    }

    /**
     * position is a child index in the grid, not an adapter position, so with a header the first
     * recipe tile sits after the header cells.
     */
    static String tileName(AdapterView<?> grid, int position) {
        return ((TextView) grid.getChildAt(position).findViewById(R.id.tvRecipeName)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first GenericDialogFragment in the fragment manager, or null when no dialog has
     * been added.
     */
    static GenericDialogFragment dialog(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof GenericDialogFragment) return (GenericDialogFragment) f;
        }
        return null;
    }

    /**
     * Gives the dialog's "msg" argument, or null when there is no dialog, so waitFor can poll it.
     */
    static String dialogMessage(FragmentActivity a) {
        return dialog(a) == null ? null : dialog(a).getArguments().getString("msg");
    }


    /**
     * Waits for the login callback's fourth argument, then marks the session signed in with an
     * empty profile, which is what the favourite toggles check.
     */
    void signIn() throws Exception {
        Object[] done = new Object[1];
        new AuthClient(app).loginWithPassword("sara", "sesame", (a, b, c, r) -> done[0] = r);
        TestServer.waitFor(() -> done[0] != null);
        SessionManager.signIn(new UserProfile());
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // A null intent means a plain intent for the class itself.
        return Robolectric.buildActivity(type, intent == null ? new Intent(app, type) : intent).setup().get();
    }

    @Test
    public void sectionListsShowTheirRecipesAndOpenDetailsAndVideo() throws Exception {
        // Each row pairs a section list class with the two recipe names, in order, that the server
        // is expected to give it.
        Object[][] lists = {
            {IftarRecipesList.class, List.of("شوربة العدس", "سمبوسة باللحم")},
            {SuhurRecipesList.class, List.of("فول مدمس", "شوربة الشوفان")},
            {SoupsRecipesList.class, List.of("شوربة العدس", "شوربة الشوفان")},
            {SweetsRecipesList.class, List.of("قطايف بالقشطة", "كنافة")}};
        for (Object[] list : lists) {
            Activity a = open((Class<? extends Activity>) list[0], null);
            TestServer.waitFor(() -> rows(a).getAdapter().getCount() == 2);
            assertEquals(list[1], names(rows(a)));
        }
        IftarRecipesList iftar = open(IftarRecipesList.class, null);
        // Waits for laid-out children and not only adapter items, because performItemClick and
        // findViewById need real row views.
        TestServer.waitFor(() -> rows(iftar).getChildCount() == 2);
        rows(iftar).performItemClick(rows(iftar).getChildAt(0), 0, 0);
        idle();
        Intent details = shadowOf(iftar).getNextStartedActivity();
        // A row click must open the details screen.
        assertEquals(RecipeDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The sambusa has a hosted video: its play button opens the video player.
        rows(iftar).getChildAt(1).findViewById(R.id.vPlayVideo).performClick();
        assertEquals(VideoWithAdActivity.class.getName(),
                shadowOf(iftar).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFavouriteMadeInALaterListReachesTheListBehindIt() throws Exception {
        // Built by a controller so the test can stop this list and later restart it, as when the
        // user leaves it and comes back.
        ActivityController<IftarRecipesList> first = Robolectric.buildActivity(IftarRecipesList.class).setup();
        TestServer.waitFor(() -> names(rows(first.get())).size() == 2);
        first.pause().stop();
        signIn();
        Intent intent = new Intent(app, CategoryRecipesActivity.class)
                .putExtra("extras.category", new RecipeCategory(2, "شوربات", ""));
        ActivityController<CategoryRecipesActivity> soups = Robolectric.buildActivity(CategoryRecipesActivity.class, intent).setup();
        TestServer.waitFor(() -> rows(soups.get()).getChildCount() == 2);
        View favorite = rows(soups.get()).getChildAt(0).findViewById(R.id.vFavorite);   // the lentil soup
        favorite.performClick();
        // The favourite button is hidden once the server has accepted the favourite.
        TestServer.waitFor(() -> favorite.getVisibility() == View.GONE);
        // the user leaves this list and comes back, then goes back to the first list
        soups.pause().stop().restart().start().resume().pause();
        // The first list restarts before the soups list is destroyed, the order in which Android
        // brings back the screen behind. The lentil soup, first in the Iftar list, must now show
        // as a favourite there too.
        first.restart().start().resume();
        soups.stop().destroy();
        assertTrue(((Recipe) rows(first.get()).getAdapter().getItem(0)).isFavorite());
    }

    @Test
    public void aRowTakenForAnotherRecipeShowsItsImageAndActsOnIt() throws Exception {
        RecipesListActivity a = open(RecipesListActivity.class, null);
        // Six names means two pages of three have loaded.
        TestServer.waitFor(() -> names(rows(a)).size() == 6);
        RecipeAdapter recipes = (RecipeAdapter) rows(a).getAdapter();
        int oats = names(rows(a)).indexOf("شوربة الشوفان");
        // A row built for the oats soup, kept so it can be handed back in as a convertView.
        View row = recipes.getView(oats, null, rows(a));
        // the recipe above it leaves the list: the row now stands one position up
        recipes.remove(recipes.getItem(oats - 1));
        // The kept row is rebound to the position the oats soup now holds. Its play button must
        // act on the recipe bound now, here opening the YouTube player.
        recipes.getView(oats - 1, row, rows(a)).findViewById(R.id.vPlayVideo).performClick();
        assertEquals(YoutubeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        ImageView image = (ImageView) row.findViewById(R.id.imgRecipe);
        // The image must load into the row first, so that the following rebind has an image to
        // clear.
        TestServer.waitFor(() -> image.getDrawable() != null);
        recipes.add(Recipe.fromJson(new JSONObject().put("id", 9).put("name", "تمر")));
        // Rebinding the same row to a recipe without an image must clear the old drawable instead
        // of leaving it in place.
        recipes.getView(recipes.getCount() - 1, row, rows(a));   // a recipe without an image
        assertNull(image.getDrawable());
    }

    @Test
    public void aTileTakenForAnotherRecipeShowsIt() throws Exception {
        IftarRecipesList a = open(IftarRecipesList.class, null);
        TestServer.waitFor(() -> names(rows(a)).size() == 2);
        // A separate adapter over the same items, switched to tile mode, so that tile binding can
        // be tested on its own.
        RecipeAdapter tiles = new RecipeAdapter(a, ((RecipeAdapter) rows(a).getAdapter()).getAllItems(), 0, 0, null);
        tiles.setViewMode(RecipeViewMode.tiles);
        View tile = tiles.getView(0, null, rows(a));
        tiles.remove(tiles.getItem(0));
        // After the first recipe is removed, rebinding the old tile to position 0 must show the
        // recipe that moved up, the sambusa.
        tiles.getView(0, tile, rows(a));
        assertEquals("سمبوسة باللحم", ((TextView) tile.findViewById(R.id.tvRecipeName)).getText().toString());
    }

    @Test
    public void aRecipeWithoutAnImageShowsAsATile() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        Recipe dates = Recipe.fromJson(new JSONObject().put("id", 9).put("name", "تمر"));
        // The same imageless recipe is given twice, and the first tile must still show its name.
        HeaderTileAdapter tiles = new HeaderTileAdapter(a, new ArrayList<>(List.of(dates, dates)), 0, null);
        View tile = tiles.getView(0, null, new GridView(a));
        assertEquals("تمر", ((TextView) tile.findViewById(R.id.tvRecipeName)).getText().toString());
    }

    @Test
    public void searchFromTheHomeListsEveryPageThenTheFilteredList() throws Exception {
        // With a null category the screen searches from the home list, and it starts
        // SearchArgsActivity for a result at once.
        Intent intent = new Intent(app, CategoryRecipesActivity.class).putExtra("extras.category", (RecipeCategory) null);
        CategoryRecipesActivity a = open(CategoryRecipesActivity.class, intent);
        ShadowActivity.IntentForResult search = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SearchArgsActivity.class.getName(), search.intent.getComponent().getClassName());

        // Page 1 has 3 recipes; the end of the list asks for page 2.
        TestServer.waitFor(() -> rows(a).getAdapter().getCount() == 6);
        // The last search request asked for page 2, so reaching the end of page 1 loaded the next
        // page.
        assertEquals("2", server.lastRequest("/recipes/search").getJSONObject("query").getString("page"));
        // Scrolling down hides the header; back at the top it returns.
        View header = a.findViewById(R.id.frmHeader);
        rows(a).setSelection(3);
        // One second of simulated time lets the header's delayed hide finish before its visibility
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.GONE, header.getVisibility());
        rows(a).setSelection(0);
        idle();
        assertEquals(View.VISIBLE, header.getVisibility());

        SearchArgsActivity s = open(SearchArgsActivity.class, search.intent);
        GridView grid = (GridView) s.findViewById(R.id.grdCourses);
        // The grid is ready when it has all 5 cells, and cell 0 is the all-categories choice.
        TestServer.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 5);
        assertEquals(s.getString(R.string.all_categories), ((TextView) grid.getChildAt(0).findViewById(R.id.tvCourseName)).getText().toString());
        grid.getChildAt(4).performClick();   // sweets
        s.findViewById(R.id.vSearch).performClick();
        // Search must return RESULT_OK and close the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        assertTrue(s.isFinishing());
        Intent result = shadowOf(s).getResultIntent();
        SearchArguments args = result.getParcelableExtra("extras.args");
        // The returned arguments hold only the sweets category.
        assertEquals(List.of("حلويات"), List.of(args.categories.get(0).getName()));

        // The same result is delivered twice, so the second search starts while the first page is
        // still loading.
        shadowOf(a).receiveResult(search.intent, Activity.RESULT_OK, result);
        // A new search while that page loads cancels it, and no error shows.
        shadowOf(a).receiveResult(search.intent, Activity.RESULT_OK, result);
        // The list must end with exactly the two sweets, and the cancelled load must not raise an
        // error dialog.
        TestServer.waitFor(() -> names(rows(a)).equals(List.of("قطايف بالقشطة", "كنافة")));
        assertNull(dialog(a));
    }

    @Test
    public void searchBackCancelsAndKeywordSearchReturnsTheKeyword() throws Exception {
        SearchArguments given = new SearchArguments();
        Intent intent = new Intent(app, SearchArgsActivity.class).putExtra("extras.args", given);
        SearchArgsActivity back = open(SearchArgsActivity.class, intent);
        back.onBackPressed();
        // Back must return RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());

        // A second screen is built from the same intent, so the keyword search starts from the
        // same arguments.
        SearchArgsActivity s = open(SearchArgsActivity.class, intent);
        EditText keyword = (EditText) s.findViewById(R.id.txtKeyword);
        keyword.setText("شوربة");
        // The keyboard's search action alone must return RESULT_OK, with the typed keyword in the
        // arguments.
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        SearchArguments args = shadowOf(s).getResultIntent().getParcelableExtra("extras.args");
        assertEquals("شوربة", args.keyword);
    }

    @Test
    public void categoryListFavouriteToggleSignedOutAndSignedIn() throws Exception {
        Intent intent = new Intent(app, CategoryRecipesActivity.class)
                .putExtra("extras.category", new RecipeCategory(2, "شوربات", ""));
        CategoryRecipesActivity a = open(CategoryRecipesActivity.class, intent);
        // The title comes from the category's name.
        assertEquals("شوربات", ((TextView) a.findViewById(R.id.ab_tvTitle)).getText().toString());
        TestServer.waitFor(() -> rows(a).getChildCount() == 2);
        assertEquals(List.of("شوربة العدس", "شوربة الشوفان"), names(rows(a)));

        rows(a).getChildAt(0).findViewById(R.id.vFavorite).performClick();
        idle();
        assertEquals(a.getString(R.string.err_sign_in_to_add_recipes), dialogMessage(a));
        // Signed out, the click shows the sign-in error and sends no POST.
        assertEquals(0, server.count("POST", "/recipes/1/favorite"));

        signIn();
        // The test holds the adapter's own Recipe object, so the checks below see the change on
        // that same instance.
        Recipe lentils = (Recipe) rows(a).getAdapter().getItem(0);
        rows(a).getChildAt(0).findViewById(R.id.vFavorite).performClick();
        // The server counts show exactly one POST for adding, then one DELETE for removing, on the
        // same row's button.
        TestServer.waitFor(() -> server.count("POST", "/recipes/1/favorite") == 1);
        assertTrue(lentils.isFavorite());
        rows(a).getChildAt(0).findViewById(R.id.vFavorite).performClick();
        TestServer.waitFor(() -> server.count("DELETE", "/recipes/1/favorite") == 1);
        // The flag clears only after the DELETE answer has been handled, so it needs its own wait.
        TestServer.waitFor(() -> !lentils.isFavorite());
    }

    @Test
    public void favouritesListShowsTheUsersRecipesAndClosesWhenEmpty() throws Exception {
        signIn();
        FavoritesListActivity a = open(FavoritesListActivity.class, null);
        TestServer.waitFor(() -> rows(a).getAdapter().getCount() == 1);
        assertEquals(List.of("قطايف بالقشطة"), names(rows(a)));

        Object[] done = new Object[1];
        // Removes the only favourite through the API directly, then waits for its callback before
        // opening the list again.
        new RecipesApi(app).removeFromRecipeBox((Recipe) rows(a).getAdapter().getItem(0), r -> done[0] = r);
        TestServer.waitFor(() -> done[0] != null);
        FavoritesListActivity empty = open(FavoritesListActivity.class, null);
        TestServer.waitFor(() -> dialogMessage(empty) != null);
        assertEquals(empty.getString(R.string.favorites_list_empty), dialogMessage(empty));
        ((ViewGroup) dialog(empty).getView().findViewById(IdRes.aa_generic_dlg_buttons)).getChildAt(0).performClick();
        idle();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void allRecipesListStartsFromTheMemoryCacheAndTogglesToTiles() throws Exception {
        // The cache is filled before the list opens, so that page 1 can come from it.
        App.instance.getRecipeCache().load();
        TestServer.waitFor(() -> App.instance.getRecipeCache().hasRecipes());
        // The search count before the list opens, so only the searches this list makes are
        // counted.
        int searches = server.count("GET", "/recipes/search");
        RecipesListActivity a = open(RecipesListActivity.class, null);
        // Page 1 comes from the cache; page 2 from the server.
        TestServer.waitFor(() -> rows(a).getAdapter().getCount() == 6);
        // Exactly one more search, for page 2. Six distinct names show that page 2 does not repeat
        // page 1.
        assertEquals(searches + 1, server.count("GET", "/recipes/search"));
        assertEquals(6, new java.util.HashSet<>(names(rows(a))).size());

        ListView rows0 = rows(a);
        a.findViewById(R.id.ab_vToggleView).performClick();
        idle();
        // The toggle swaps in a RecipeTilesFragment under the tag "ListFragment", and the list
        // view leaves the layout.
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("ListFragment") instanceof RecipeTilesFragment);
        HeaderGridView tiles = (HeaderGridView) a.findViewById(R.id.grdRecipes);
        assertNull(rows(a));
        assertEquals(1, tiles.getHeaderViewCount());
        // The header shows recipe 0, the first tile recipe 1.
        List<Recipe> shown = ((RecipeTilesFragment) a.getSupportFragmentManager().findFragmentByTag("ListFragment")).getRecipes();
        assertEquals(names(rows0).subList(0, 2), List.of(shown.get(0).getName(), shown.get(1).getName()));
        // Both pages were shown already: none is asked for again.
        assertEquals(6, shown.size());
        // Still only one search since the list opened: the tiles reuse the six recipes already
        // loaded.
        assertEquals(searches + 1, server.count("GET", "/recipes/search"));
        assertEquals(shown.get(0).getName(), tileName(tiles, 0));
        // The first recipe tile comes after the header cells, so its child index is
        // getHeaderCellCount().
        assertEquals(shown.get(1).getName(), tileName(tiles, tiles.getHeaderCellCount()));
        // Child 0 is the header, and clicking it must open the details screen.
        tiles.performItemClick(tiles.getChildAt(0), 0, 0);
        idle();
        assertEquals(RecipeDetailsActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void allRecipesToggledWhileASearchPageIsOnItsWayShowsItInTheTiles() throws Exception {
        RecipesListActivity a = open(RecipesListActivity.class, null);
        TestServer.waitFor(() -> rows(a).getAdapter().getCount() == 6);
        a.onClickSearch(null);
        SearchArguments soups = new SearchArguments();
        soups.keyword = "شوربة";
        // The soup keyword search is fed back as the search screen's result, which starts loading
        // its first page.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("extras.args", soups));
        // Real time passes so the page's answer is queued on the paused main looper but not yet
        // run when the toggle happens.
        Thread.sleep(300);   // the search page's answer waits on the main looper
        a.findViewById(R.id.ab_vToggleView).performClick();
        idle();
        RecipeTilesFragment tiles = (RecipeTilesFragment) a.getSupportFragmentManager().findFragmentByTag("ListFragment");
        // The tiles must receive the two soups that arrived while they were being created.
        TestServer.waitFor(() -> tiles.getRecipes().size() == 2);
        Thread.sleep(300);   // and the page is not asked for twice
        idle();
        // After more time and a full idle there are still two, so the page was not asked for or
        // added twice.
        assertEquals(2, tiles.getRecipes().size());
    }

    @Test
    public void recipeCacheHandsASuccessWithoutAListOnAsNone() {
        RecipeMemoryCache cache = new RecipeMemoryCache(app);
        // Starts as a non-null list, so assertNull can tell a listener call with null apart from
        // no call at all.
        Object[] heard = {new ArrayList<Recipe>()};
        cache.addListener(recipes -> heard[0] = recipes);
        // A success result with a null list must reach listeners as null and must leave the cache
        // empty.
        cache.onRecipes(null, ApiResult.stubInstance, false);
        assertNull(heard[0]);
        assertFalse(cache.hasRecipes());
    }

    @Test
    public void allRecipesListWithAnEmptyCacheLoadsItAndPagesOn() throws Exception {
        // As the timer notification's back stack opens it: nothing cached yet.
        RecipesListActivity a = open(RecipesListActivity.class, null);
        TestServer.waitFor(() -> rows(a).getAdapter().getCount() == 6);
        // Opening the list with an empty cache must fill the cache, and paging must still give six
        // distinct recipes.
        assertTrue(App.instance.getRecipeCache().hasRecipes());
        assertEquals(6, new java.util.HashSet<>(names(rows(a))).size());
    }

    @Test
    public void allRecipesShowcaseTipsInTurnAndMenuKeyReloadsPageOne() throws Exception {
        App.instance.getRecipeCache().load();
        TestServer.waitFor(() -> App.instance.getRecipeCache().hasRecipes());
        RecipesListActivity a = open(RecipesListActivity.class, null);
        TestServer.waitFor(() -> rows(a).getAdapter().getCount() == 6);
        idle();
        // The tips come in turn: the toggle-view tip first, then the menu tip after its button is
        // clicked.
        assertEquals(a.getString(R.string.recipes_list_toggle_view_title), ((TextView) a.findViewById(R.id.showcase_title)).getText().toString());
        a.findViewById(R.id.showcase_button).performClick();
        idle();
        assertEquals(a.getString(R.string.recipes_list_menu_view_title), ((TextView) a.findViewById(R.id.showcase_title)).getText().toString());

        int searches = server.count("GET", "/recipes/search");
        a.onKeyDown(android.view.KeyEvent.KEYCODE_MENU, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_MENU));
        // The menu key reloads from page 1. The 600 ms of simulated time lets the reload's posted
        // work run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        // Page 1 again from the cache, then page 2 from the server: the same six rows, not twelve.
        TestServer.waitFor(() -> server.count("GET", "/recipes/search") == searches + 1);
        // One new search, for page 2 only, and the list settles at six rows: the reload replaced
        // the rows and did not add to them.
        TestServer.waitFor(() -> rows(a).getAdapter().getCount() == 6);
    }

    @Test
    public void searchArgsRecreatedKeepTheSelectionAsLeft() throws Exception {
        SearchArguments given = new SearchArguments();
        given.categories.add(new RecipeCategory(2, "شوربات", ""));
        ActivityController<SearchArgsActivity> c = Robolectric.buildActivity(SearchArgsActivity.class,
                new Intent(app, SearchArgsActivity.class).putExtra("extras.args", given)).setup();
        GridView grid = (GridView) c.get().findViewById(R.id.grdCourses);
        TestServer.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 5);
        // Cell 2 was selected by the given soups category, so this click deselects it, and cell 4
        // is selected instead.
        grid.getChildAt(2).performClick();   // soups off
        grid.getChildAt(4).performClick();   // sweets on
        // Recreating the activity must keep the selection as the user left it and not go back to
        // the given arguments.
        SearchArgsActivity s = c.recreate().get();
        GridView again = (GridView) s.findViewById(R.id.grdCourses);
        TestServer.waitFor(() -> again.getAdapter() != null && again.getChildCount() == 5);
        s.findViewById(R.id.vSearch).performClick();
        SearchArguments args = shadowOf(s).getResultIntent().getParcelableExtra("extras.args");
        assertEquals(1, args.categories.size());
        // Only the category with id 4 remains selected.
        assertEquals(4, args.categories.get(0).getId());
    }
}

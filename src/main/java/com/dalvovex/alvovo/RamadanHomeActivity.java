/*
 * Builds the Ramadan home screen from featured videos, four recipe pagers, a tip of the day and
 * categories, inside a scroll view whose scrolls go to ViewStateListener. Data comes from the
 * app-wide RecipeStartupStore, which dataListener joins in onCreate and leaves only in onDestroy.
 * When a fragment reports it is empty, the store's cached data is handed over, or register is
 * called on the store. The promo recipe's watched state and id live in the "promo_recipe" shared
 * preferences. Video taps open either the hosted player or YouTube.
 */
package com.dalvovex.alvovo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.dalvovex.alvovo.core.App;
import com.dalvovex.alvovo.core.DrawerActivity;
import com.belbelia.api.ApiResult;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.alvovo.YoutubeActivity;
import com.alvovo.auth.RecipeBundleCallback;
import com.alvovo.auth.PromoRecipeCallback;
import com.alvovo.auth.RecipesApi;
import com.alvovo.startup.RecipeStartupStore;
import com.alvovo.ui.CategoryListener;
import com.alvovo.ui.RecipeCategoriesFragment;
import com.alvovo.ui.RecipeListener;
import com.alvovo.ui.RecipeVideosListener;
import com.alvovo.ui.RecipePagerFragment;
import com.alvovo.ui.RecipeVideosFragment;
import com.alvovo.ui.TipsFragment;
import com.alvovo.ui.TipsHost;
import com.alvovo.models.Recipe;
import com.alvovo.models.RecipeCategory;
import com.alvovo.samplevideoplayer.VideoWithAdActivity;
import com.alvovo.views.ObservableScrollView;
import com.alvovo.views.ScrollListener;
import com.manalalalem.R;

public class RamadanHomeActivity extends DrawerActivity implements CategoryListener, TipsHost, RecipeVideosListener {

    /**
     * Fragment fields are looked up again by tag after recreation, so each tag used in the first
     * branch of onCreate must equal the one used in the restore branch.
     */
    RecipeVideosFragment featuredFragment;
    RecipePagerFragment iftarFragment;
    RecipePagerFragment saharFragment;
    RecipePagerFragment soupsFragment;
    RecipePagerFragment sweetsFragment;
    TipsFragment tipsFragment;
    RecipeStartupStore dataManager;
    private String message;

    /**
     * Each pager gets its own listener object, built with this activity, and it is set on its
     * fragment in both branches of onCreate.
     */
    private View.OnClickListener searchClickListener = new RamadanHomeSearchListener(this);
    RecipeBundleCallback dataListener = new RamadanHomeRecipesListener(this);
    private RecipeListener iftarListener = new RamadanHomeIftarListener(this);
    private RecipeListener saharListener = new RamadanHomeSuhurListener(this);
    private RecipeListener soupsListener = new RamadanSoupsListener(this);
    private RecipeListener sweetsListener = new RamadanSweetsListener(this);

    private PromoRecipeCallback promoListener = new WatchEpisodeCallback(this);
    private ScrollListener scrollListener = new ViewStateListener(this);

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    public static void start(Context context, String message) {
        Intent intent = new Intent(context, RamadanHomeActivity.class);
        intent.putExtra("message", message);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        start(context, null);
    }

    @Override
    protected View createHeaderView() {
        return LayoutInflater.from(this).inflate(R.layout.ab_home, null, false);
    }

    @Override
    protected boolean shouldHandleMenuKey() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ramadan_home);

        ((ObservableScrollView) findViewById(R.id.svContainer)).setOnScrollChangedListener(scrollListener);
        findViewById(R.id.ab_vSearch).setOnClickListener(searchClickListener);

        // On a fresh start all fragments are added in one transaction that runs at once, so every
        // fragment field is attached before dataListener is added to the store below.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            featuredFragment = RecipeVideosFragment.newInstance();

            transaction.replace(R.id.frmVideoContainer, featuredFragment, "featuredRecipesFragmentTag");

            iftarFragment = RecipePagerFragment.newInstance();
            iftarFragment.setListener(iftarListener);
            transaction.replace(R.id.frmEftarRecipesFragment, iftarFragment, "efterRecipesFragmentTag");

            saharFragment = RecipePagerFragment.newInstance();
            saharFragment.setListener(saharListener);
            transaction.replace(R.id.frmSaharRecipesFragment, saharFragment, "saharRecipesFragmentTag");

            soupsFragment = RecipePagerFragment.newInstance();
            soupsFragment.setListener(soupsListener);
            transaction.replace(R.id.frmSoupesRecipesFragment, soupsFragment, "soupsRecipesFragmentTag");

            sweetsFragment = RecipePagerFragment.newInstance();
            sweetsFragment.setListener(sweetsListener);
            transaction.replace(R.id.frmSweetsRecipesFragment, sweetsFragment, "sweetsRecipesFragmentTag");

            tipsFragment = TipsFragment.newInstance();
            transaction.replace(R.id.frmTipOfTheDay, tipsFragment, "tipsFragmentTag");

            // The categories fragment has no tag and no field, so it is never looked up later.
            transaction.replace(R.id.frmCategories, RecipeCategoriesFragment.newInstance());

            transaction.commit();
            getSupportFragmentManager().executePendingTransactions();

        } else {
            // The pager listeners are fields of this activity instance, so after recreation each
            // restored pager is handed the new instance's listener; the featured and tips
            // fragments are only looked up.
            featuredFragment = (RecipeVideosFragment) getSupportFragmentManager().findFragmentByTag("featuredRecipesFragmentTag");

            iftarFragment = (RecipePagerFragment) getSupportFragmentManager().findFragmentByTag("efterRecipesFragmentTag");
            iftarFragment.setListener(iftarListener);

            saharFragment = (RecipePagerFragment) getSupportFragmentManager().findFragmentByTag("saharRecipesFragmentTag");
            saharFragment.setListener(saharListener);

            soupsFragment = (RecipePagerFragment) getSupportFragmentManager().findFragmentByTag("soupsRecipesFragmentTag");
            soupsFragment.setListener(soupsListener);

            sweetsFragment = (RecipePagerFragment) getSupportFragmentManager().findFragmentByTag("sweetsRecipesFragmentTag");
            sweetsFragment.setListener(sweetsListener);

            tipsFragment = (TipsFragment) getSupportFragmentManager().findFragmentByTag("tipsFragmentTag");
        }
        dataManager = App.instance.getStartupStore();
        dataManager.addListener(dataListener);

        if (savedInstanceState == null) {
            this.message = getIntent().getStringExtra("message");
        }

        // The rate dialog's buttons get null listeners here; AppRate receives the builder and is
        // set to wait at least 3 launches before prompting.
        View view = LayoutInflater.from(this).inflate(R.layout.dlg_rate, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setView(view)
                .setPositiveButton(R.string.rate_dialog_ok, null)
                .setNegativeButton(R.string.rate_dialog_no, null)
                .setNeutralButton(R.string.rate_dialog_cancel, null);
        new com.tjeannin.apprate.AppRate(this)
                .setCustomDialog(builder)
                .setMinLaunchesUntilPrompt(3L)
                .init();

        // The promo request is made only on a fresh start, so recreating the screen does not
        // repeat it; its answer goes to WatchEpisodeCallback.
        if (savedInstanceState == null) {
            new RecipesApi(this).getPromoRecipes(promoListener);
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        if (!TextUtils.isEmpty(message)) {
            showDialog(R.string.app_name, message);
            // Shown once: not again when the user comes back from another screen.
            message = null;
        }
    }

    void setWatched(boolean watched) {
        // commit writes synchronously on the calling thread before returning.
        SharedPreferences prefs = getSharedPreferences("promo_recipe", MODE_PRIVATE);
        prefs.edit().putBoolean("watched", watched).commit();
    }

    final boolean isWatched() {
        return getSharedPreferences("promo_recipe", MODE_PRIVATE).getBoolean("watched", false);
    }

    void setRecipeId(long recipeId) {
        SharedPreferences prefs = getSharedPreferences("promo_recipe", MODE_PRIVATE);
        prefs.edit().putLong("recipe_id", recipeId).commit();
    }

    final long getRecipeId() {
        // Returns 0 when no promo recipe id has been stored yet.
        return getSharedPreferences("promo_recipe", MODE_PRIVATE).getLong("recipe_id", 0);
    }

    @Override
    public void onCategorySelected(RecipeCategory category) {
        CategoryRecipesActivity.start(this, category);
    }

    @Override
    public void onPlayVideoClick(Recipe recipe) {

        // A recipe without a video only logs an exception naming its id. A hosted video plays in
        // VideoWithAdActivity; otherwise the video URL goes to YoutubeActivity, and nothing
        // happens if getVideo returns null.
        if (!recipe.hasVideo()) {
            logException(new NullPointerException(
                    "Recipe with id " + recipe.getId() + " has a video with empty url"));
        } else if (recipe.hasHostedVideo()) {
            VideoWithAdActivity.start(this, recipe);
        } else if (recipe.getVideo() != null){
            YoutubeActivity.launch(this, recipe.getVideo().getUrl());
        }
    }

    @Override
    public void onRecipeClick(Recipe recipe) {
        // Opening a recipe goes through runAction with a RecipeOpenAction rather than starting a
        // screen directly.
        runAction(new RecipeOpenAction(this, recipe));
    }

    @Override
    public void onRecipesEmpty() {
        // If the store already holds data, the featured fragment gets the cached featured recipes
        // with the stub result; otherwise register is called on the store, and dataListener stays
        // attached for whatever the store delivers.
        if (dataManager.hasData()) {
            featuredFragment.onRecipesLoaded(
                    dataManager.getFeaturedRecipes(),
                    ApiResult.stubInstance);
        } else {
            dataManager.register();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        // Request code 3 with RESULT_OK marks the promo as watched. Request code 1 with any other
        // result reads the YouTube player's initialization result, then shows its recovery dialog
        // when the error is user-recoverable, or a toast with the result text otherwise.
        if (requestCode == 3 && responseCode == RESULT_OK) {
            setWatched(true);
        }
        if (requestCode == 1 && responseCode != RESULT_OK) {
            YouTubeInitializationResult result = YouTubeStandalonePlayer.getReturnedInitializationResult(data);

            if (result.isUserRecoverableError()) {
                result.getErrorDialog(this, 0).show();
            } else {
                String errorFormat = getString(R.string.error_player);
                Toast.makeText(this, String.format(errorFormat, result.toString()), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onTipsRefresh() {
        // Follows the same pattern as onRecipesEmpty: the tips fragment gets cached tips with the
        // stub result when the store has data, and otherwise register is called.
        if (dataManager.hasData()) {
            tipsFragment.onTipsLoaded(
                    dataManager.getTips(),
                    ApiResult.stubInstance);
        } else {
            dataManager.register();
        }
    }

    // Removed only with the screen: a retry after the user came back must still hear the store.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dataManager.removeListener(dataListener);
    }

    /**
     * With flag true, the home screen starts in a cleared new task, so it becomes the only
     * activity there; with false, it starts like any other activity.
     */
    public static void startWithFlag(Context context, boolean flag) {
        Intent intent = new Intent(context, RamadanHomeActivity.class);
        if (flag) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

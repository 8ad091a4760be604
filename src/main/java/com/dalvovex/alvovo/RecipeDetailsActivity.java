/*
 * Shows one recipe's details. It starts from the recipe passed in the launching intent, takes a
 * fuller copy from the app's memory cache or the recipes API, and binds the title, time, image,
 * favorite state and video button into the layout. Loaded results go through onRecipe, which binds
 * them and then posts refreshRunnable; results that arrive while the screen isn't resumed are
 * parked in awayRecipe and awayResult until onResume. A share popup sends each choice to SMS,
 * Facebook, Twitter, WhatsApp, a generic share or printing, and a timer fragment can be laid over
 * the details for a preparation step.
 */
package com.dalvovex.alvovo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvovex.alvovo.core.App;
import com.dalvovex.alvovo.core.DrawerActivity;
import com.dalvovex.alvovo.core.RefreshableAdController;
import com.dalvovex.alvovo.menus.RecipeSharePopup;
import com.dalvovex.alvovo.menus.RecipeShareListener;
import com.dalvovex.alvovo.timer.TimerCallbacks;
import com.dalvovex.alvovo.timer.TimerFragment;
import com.facebook.share.model.ShareLinkContent;
import com.belbelia.api.ApiResult;
import com.alvovo.YoutubeActivity;
import com.alvovo.account.SessionManager;
import com.alvovo.auth.RecipeCallback;
import com.alvovo.auth.RecipesApi;
import com.alvovo.models.Image;
import com.alvovo.models.Recipe;
import com.alvovo.models.RecipeStep;
import com.alvovo.samplevideoplayer.VideoWithAdActivity;
import com.alvovo.showcaseview.ShowcasePrefs;
import com.alvovo.showcaseview.ShowcaseInfo;
import com.alvovo.startup.RecipeMemoryCache;
import com.alvovo.ui.FontToolsFragment;
import com.alvovo.ui.IngredientsFragment;
import com.alvovo.ui.PreparationStepsFragment;
import com.alvovo.ui.RecipeCache;
import com.alvovo.ui.RecipeImageListener;
import com.alvovo.ui.TextSizeMode;
import com.alvovo.ui2.AnimatorStrategy;
import com.alvovo.ui2.ImageLoader;
import com.alvovo.views.ObservableScrollView;
import com.alvovo.views.ScrollListener;
import com.manalalalem.R;
import com.nineoldandroids.view.ViewHelper;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

/**
 * Serves at once as click listener, share menu listener, API callback, image and scroll listener
 * and timer host, so fragments, popups and requests all call back into this single instance.
 */
public class RecipeDetailsActivity extends DrawerActivity implements View.OnClickListener, RecipeShareListener,
        RecipeCallback, RecipeImageListener, ScrollListener, TimerCallbacks {

    private FontToolsFragment textToolsFragment;
    IngredientsFragment ingredientsFragment;
    PreparationStepsFragment stepsFragment;
    Recipe recipe;
    ImageView recipeImage;
    private View loadingView;
    private RecipeSharePopup shareMenu;
    private ObservableScrollView scrollView;
    private RefreshableAdController adController;
    RecipeMemoryCache recipeCache;
    RecipesApi recipeRepository;
    private TextView titleView;
    private View shareButton;
    ImageView favoriteButton;
    private com.facebook.share.widget.ShareDialog facebookShare;
    /**
     * Kept for the activity's lifetime because onActivityResult must hand it the result of the
     * sign-in that authorize in onTwitter starts.
     */
    private TwitterAuthClient twitterAuthClient = new TwitterAuthClient();
    /**
     * One instance, posted again after every bound result in onRecipe.
     */
    Runnable refreshRunnable = new FragmentsRefreshTask(this);
    /**
     * The recipe and result delivered while not resumed. A non-null awayResult marks a pending
     * delivery, and onResume clears it before replaying so the same result is not replayed twice.
     */
    private Recipe awayRecipe;
    private ApiResult awayResult;

    /**
     * Start new instance of recipe details.
     *
     * @param context Context.
     * @param recipe Recipe to show.
     */
    public static void start(Context context, Recipe recipe) {
        // The recipe travels as an intent extra under the key onCreate reads back; without that
        // extra the new screen finishes at once.
        Intent intent = new Intent(context, RecipeDetailsActivity.class);
        intent.putExtra("extras.recipe", recipe);
        context.startActivity(intent);
    }

    @Override
    protected boolean shouldHandleMenuKey() {
        return false;
    }

    @Override
    protected View createHeaderView() {
        // The header view holds the title that bindRecipe fills and the share button that
        // onKeyDown uses as the menu's anchor.
        View view = getLayoutInflater().inflate(R.layout.ab_recipe_details, null, false);
        titleView = view.findViewById(R.id.ab_tvTitle);
        shareButton = view.findViewById(R.id.ab_vShare);
        shareButton.setOnClickListener(new DetailsClickListener(this));

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the details can appear over the lock screen and turn the
        // display on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_details1);
        recipeRepository = new RecipesApi(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null)
            recipe = (Recipe) extras.get("extras.recipe");
        // Without a recipe there is nothing to show, so the screen closes and none of the views,
        // the ad controller or the cache hold below are set up.
        if (recipe == null) {
            finish();
        } else {
            App.instance.trackRecipeView(recipe);
            recipeCache = App.instance.getRecipeCache();
            loadingView = findViewById(R.id.vLoading);
            Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rotate);
            loadingView.startAnimation(rotation);
            scrollView = findViewById(R.id.svContainer);
            scrollView.setOnScrollChangedListener(this);

            View adView = findViewById(R.id.refreshableAdView);
            adController = new RefreshableAdController(adView);
            adController.onInit();

            // A cached copy is handed over at once with the stub result; otherwise the API answers
            // later. Either way onRecipe decides whether to bind now or keep the result for
            // onResume.
            Recipe match = recipeCache.getRecipe(recipe.getId());
            if (match != null)
                onRecipe(match, ApiResult.stubInstance);
            else
                recipeRepository.getRecipe(recipe.getId(), this);

            facebookShare = new com.facebook.share.widget.ShareDialog(this);
            // Paired with the release in onStop once the screen is finishing.
            RecipeCache.acquire();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only a finishing stop releases the cache hold; a stop that just moves the screen to the
        // background keeps it.
        if (isFinishing())
            RecipeCache.release();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("extras.recipe", recipe);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The current recipe is bound first, then any parked result is replayed, and that result
        // may bind a newer copy.
        bindRecipe();
        adController.onResume();
        // A result that came while the screen was away is handled now.
        if (awayResult != null) {
            ApiResult res = awayResult;
            awayResult = null;
            onRecipe(awayRecipe, res);
        }
    }

    /**
     * Reuses fragments found by tag, as after a recreation, and adds only the missing ones in one
     * transaction; found ones are told to refresh instead. In both branches the text tools
     * fragment gets the steps and ingredients fragments as text-size listeners, so both must be
     * assigned first, which the checks above ensure. commitAllowingStateLoss lets the commit run
     * even after the state has been saved.
     */
    final void initFragments() {
        ingredientsFragment = (IngredientsFragment) getSupportFragmentManager().
                findFragmentByTag("Ingredients");
        stepsFragment = (PreparationStepsFragment) getSupportFragmentManager()
                .findFragmentByTag("Steps");
        textToolsFragment = (FontToolsFragment) getSupportFragmentManager()
                .findFragmentByTag("TextTools");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (ingredientsFragment == null) {
            ingredientsFragment = IngredientsFragment.newInstance();
            transaction.replace(R.id.frmIngredients, ingredientsFragment, "Ingredients");
        } else {
            ingredientsFragment.refreshIngredients();
        }
        if (stepsFragment == null) {
            stepsFragment = PreparationStepsFragment.newInstance();
            transaction.replace(R.id.frmSteps, stepsFragment, "Steps");
        } else {
            stepsFragment.startPreparation();
        }
        if (textToolsFragment == null) {
            textToolsFragment = FontToolsFragment.newInstance(TextSizeMode.Incremental);
            transaction.replace(R.id.frmTextTools, textToolsFragment, "TextTools");
            textToolsFragment.addTextSizeListener(stepsFragment);
            textToolsFragment.addTextSizeListener(ingredientsFragment);
        } else {
            textToolsFragment.addTextSizeListener(stepsFragment);
            textToolsFragment.addTextSizeListener(ingredientsFragment);
        }
        transaction.commitAllowingStateLoss();
        new Handler().postDelayed(new BrowseSiteRunnable(this), 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded, whatever its request code, so that the Twitter sign-in
        // started in onTwitter can complete.
        twitterAuthClient.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        adController.onPause();
    }

    @Override
    protected void onDestroy() {
        // Without a recipe, onCreate finished at once and set up no ad controller.
        if (adController != null)
            adController.onDestroy();
        super.onDestroy();
    }

    /**
     * Fills the views from the current recipe and does nothing while it is null. It runs on each
     * resume and after each loaded result, so the time and video branches set visibility both
     * ways.
     */
    private void bindRecipe() {
        if (recipe != null) {
            TextView timeView = findViewById(R.id.tvRecipeTime);
            recipeImage = findViewById(R.id.ivImg);
            TextView browseSite = findViewById(R.id.vBrowseSite);
            favoriteButton = findViewById(R.id.vFavorite);
            favoriteButton.setOnClickListener(this);
            if (recipe.isFavorite()) {
                // A favorite recipe runs the button drawable's 500 ms transition from its first to
                // its second layer, the same transition animateFavorite runs when a recipe is
                // added.
                TransitionDrawable drawable = (TransitionDrawable) favoriteButton.getDrawable();
                drawable.startTransition(500);
            }
            titleView.setText(recipe.getName());
            // Cooking and preparation times are summed, for example 20 and 15 give 35, which fills
            // the recipe_time string; a total of zero or less hides the view.
            int total = recipe.getCookPeriod() + recipe.getPrepareTime();
            if (total > 0) {
                // Shown again when a fuller copy of the recipe arrives after a bind without times.
                timeView.setVisibility(View.VISIBLE);
                String time = getString(R.string.recipe_time, total);
                timeView.setText(formatRecipeTime(time),
                        TextView.BufferType.SPANNABLE);
            } else
                timeView.setVisibility(View.GONE);
            if (recipe.getImages() != null && recipe.getFirstImageUrl() != null) {
                // The URL is set as the view's tag before loading, and the image and its overlay
                // become clickable only when an image URL exists.
                recipeImage.setTag(recipe.getFirstImageUrl());
                ImageLoader.display(recipe.getFirstImageUrl(), recipeImage);
                recipeImage.setOnClickListener(this);
                setClickListeners(this, R.id.frmImageOverlay);
            }
            View video = findViewById(R.id.vVideo);
            if (recipe.hasVideo()) {
                video.setVisibility(View.VISIBLE);
                video.setOnClickListener(this);
            } else
                video.setVisibility(View.GONE);
        }
    }

    /**
     * Splits the text at line breaks, makes the first line bold and 1.5 times larger, then appends
     * a line break and the second part unstyled. The text needs at least one line break, because
     * the second part is read by index. The spans end one character before the end of the first
     * line, so a first line of 6 characters gets characters 0 to 4 styled.
     */
    private CharSequence formatRecipeTime(String text) {
        String[] times = text.split("\n");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int index = times[0].length();
        builder.append(times[0]);
        StyleSpan style = new StyleSpan(Typeface.BOLD);
        builder.setSpan(style, 0, index - 1, 0);
        builder.setSpan(new RelativeSizeSpan(1.5f), 0, index - 1, 0);
        builder.append("\n").append(times[1]);
        return builder;
    }

    /**
     * Creates the popup on first use. A showing menu is hidden with its animation. Otherwise the
     * menu drops down below the given anchor, but only while resumed and with a non-null anchor,
     * so a call from a paused screen or without an anchor does nothing.
     */
    void toggleShareMenu(View view) {
        if (shareMenu == null)
            shareMenu = RecipeSharePopup.create(this, this);
        if (shareMenu.isShowing())
            shareMenu.hideAnimated();
        else if (resumed && view != null) {
            shareMenu.setListener(this);
            shareMenu.showAsDropDown(view);
        }
    }

    private void dismissShareMenu() {
        if (shareMenu != null)
            shareMenu.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // The menu key toggles the share menu only once toggleShareMenu has created the popup;
        // before that the key goes to the parent handler.
        if (keyCode == KeyEvent.KEYCODE_MENU && shareMenu != null) {
            toggleShareMenu(shareButton);
            handled = true;
        } else
            handled = super.onKeyDown(keyCode, event);
        return handled;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivImg:
            case R.id.frmImageOverlay:
                // The gallery opens at the first image only when the image list is non-empty, and
                // any open share menu is closed.
                if (recipe.getImages() != null && recipe.getImages().size() > 0) {
                    ViewImageActivity.startGallery(this, recipe.getImages(), 0);
                    dismissShareMenu();
                }
                break;
            case R.id.vVideo:
                if (recipe.hasVideo()) {
                    // Hosted videos play in the player with ads; any other video opens in the
                    // YouTube activity with the video's URL.
                    if (recipe.hasHostedVideo())
                        VideoWithAdActivity.start(this, recipe);
                    else
                        YoutubeActivity.launch(this, recipe.getVideo().getUrl());
                }
                break;
            case R.id.vBrowseSite:
                openUrl(recipe.getUrl());
                dismissShareMenu();
                break;
            case R.id.vFavorite:
                // Signed-out users only get an error. Adding sets the favorite flag before the
                // request answers, while removing leaves the flag unchanged here.
                if (!SessionManager.isSignedIn())
                    showError(getString(R.string.err_sign_in_to_add_recipes));
                else if (recipe.isFavorite()) {
                    recipeRepository.removeFromRecipeBox(recipe,
                            new FavoriteRemoveCallback(this));
                } else {
                    recipe.setFavorite(true);
                    recipeRepository.addToRecipeBox(recipe, new FavoriteAddCallback(this));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSms() {
        App.instance.trackRecipeShare(recipe, "sms");
        // SMS, Twitter and the generic share all use the same text: the name, a space, then the
        // recipe URL.
        String text = recipe.getName() + " " + recipe.getUrl();
        sendSms(text);
    }

    @Override
    public void onFacebook() {
        App.instance.trackRecipeShare(recipe, "facebook");
        shareLinkOnFacebook();
    }

    @Override
    public void onTwitter() {
        App.instance.trackRecipeShare(recipe, "twitter");
        String status = recipe.getName() + " " + recipe.getUrl();
        // With an active Twitter session the tweet goes out at once; otherwise the busy indicator
        // shows during sign-in, and the login callback receives the status text.
        if (Twitter.getSessionManager().getActiveSession() != null)
            postTweet(status);
        else {
            showBusy();
            twitterAuthClient.authorize(this, new RecipeTwitterLoginCallback(this, status));
        }
    }

    final void postTweet(String status) {
        // Only the status text is given; the other update arguments are null or false, and the
        // answer goes to RecipeTweetCallback.
        Twitter.getApiClient().getStatusesService()
                .update(status, null, false, null, null, null, false, false, new RecipeTweetCallback(this));
    }

    @Override
    public void onWhatsApp() {
        App.instance.trackRecipeShare(recipe, "whatsapp");
        showBusy();
        // Shows busy and downloads the first image URL in a RecipeFileTask, which reports to
        // FileDownloadCallback.
        new RecipeFileTask(this, new FileDownloadCallback(this))
                .execute(recipe.getFirstImageUrl());
    }

    @Override
    public void onShare() {
        App.instance.trackRecipeShare(recipe, "generic");
        String text = recipe.getName() + " " + recipe.getUrl();
        shareText(text);
    }

    @Override
    public void onPrint() {
        App.instance.trackRecipeShare(recipe, "print");
        // Only the recipe name goes with the print request.
        recipeRepository.printRecipe(recipe.getName(), new PrintCallback(this));
    }

    @Override
    public void onMenuOpened() {

    }

    @Override
    public void onMenuDismissed() {
        dismissShareMenu();
    }

    @Override
    public void onScrollChanged(int yTranslation) {
        // Moves the header image by half the scroll value, against the scroll, so the image lags
        // behind the content: a value of 300 gives a translation of -150.
        ViewHelper.setTranslationY(recipeImage, -yTranslation / 2f);
    }

    /**
     * Hides the real favorite button, puts a copy into the content root at the button's screen
     * position, raised by half the button's height, and then moves the copy to the back button's
     * left and top. The move lasts one millisecond per pixel of vertical distance: 600 px from the
     * back button's top gives 600 ms. TransitionEndListener receives the root and the copy for
     * when the move ends. The hidden button then gets the scale animation and its 500 ms drawable
     * transition.
     */
    final void animateFavorite() {
        View actionBar = findViewById(R.id.ab_vBack);

        int[] xy = new int[2];
        favoriteButton.getLocationOnScreen(xy);

        favoriteButton.setVisibility(View.GONE);
        FrameLayout root = findViewById(android.R.id.content);
        View fav = getLayoutInflater().inflate(R.layout.view_fav_icon, null);
        fav.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        root.addView(fav);

        // A duration of 0 places the copy at its start point before it is made visible.
        AnimatorStrategy.create().moveTo(fav, xy[0], xy[1] - favoriteButton.getHeight() / 2,
                0, null);
        fav.setVisibility(View.VISIBLE);

        int duration = Math.abs(xy[1] - actionBar.getTop()) * 1;
        AnimatorStrategy.create().moveTo(fav, actionBar.getLeft(),
                actionBar.getTop(), duration, new TransitionEndListener(this, root, fav));

        Animation scale = AnimationUtils.loadAnimation(this, R.anim.scale);
        favoriteButton.startAnimation(scale);
        TransitionDrawable drawable = (TransitionDrawable) favoriteButton.getDrawable();
        drawable.startTransition(500);
    }

    @Override
    public Recipe getRecipe() {
        return recipe;
    }

    @Override
    public void onImageSelected(Image image) {
        ViewImageActivity.startImage(this, image);
    }

    /**
     * Shows the cooking timer over the details for the step's time, given in minutes.
     */
    @Override
    public void onTimerSelected(RecipeStep step) {
        // A step time of 3 becomes 180000 ms, and the cast drops any fraction of a millisecond.
        // Replacing in the frmTimer container swaps out any timer already shown.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frmTimer, TimerFragment.newInstance((long) (step.getTime() * 60000), recipe), "Timer")
                .commitAllowingStateLoss();
    }

    @Override
    public void onExpanded(TimerFragment fragment) {
        dismissShareMenu();
    }

    @Override
    public void onMinimized(TimerFragment fragment) {
    }

    /**
     * A reset timer leaves the screen.
     */
    @Override
    public void onReset(TimerFragment fragment) {
        getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    /**
     * Results that arrive while not resumed are kept for onResume. A null recipe shows the API
     * error text, and String.valueOf turns a null message into the text "null".
     */
    @Override
    public void onRecipe(Recipe loadedRecipe, ApiResult result) {
        if (resumed) {
            loadingView.clearAnimation();
            loadingView.setVisibility(View.GONE);
            if (loadedRecipe == null)
                showError(String.valueOf(result.getErrorMessage()));
            else {
                recipe = loadedRecipe;
                // Only successful results are cached, so a copy that comes with a failed result is
                // bound but not stored.
                if (result.isSuccessful())
                    recipeCache.cacheRecipe(loadedRecipe);
                bindRecipe();
                // Posted rather than run, so the refresh happens after this call returns and the
                // views are bound.
                new Handler().post(refreshRunnable);
            }
        } else {
            awayRecipe = loadedRecipe;
            awayResult = result;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open share menu first, and only the next press leaves the screen.
        if (shareMenu != null && shareMenu.isShowing())
            dismissShareMenu();
        else
            super.onBackPressed();
    }

    /**
     * Returns at most one showcase per call: the share button's if its key still should be shown,
     * else the favorite button's. Each is marked shown right after being built, and null comes
     * back when neither key should be shown.
     */
    @Override
    protected ShowcaseInfo createShowcase() {
        ShowcasePrefs showcasePrefs = new ShowcasePrefs();
        ShowcaseInfo info = null;
        if (showcasePrefs.shouldShow("ShareMenuView")) {
            info = new ShowcaseInfo();
            info.setTargetId(R.id.ab_vShare)
                    .setContentText(R.string.recipe_details_share_view_text)
                    .setTitleText(R.string.recipes_details_share_view_title);
            showcasePrefs.markShown("ShareMenuView");
        } else if (showcasePrefs.shouldShow("FavoriteView")) {
            info = new ShowcaseInfo();
            // Looked up again here, and its screen position is passed as the showcase point.
            favoriteButton = findViewById(R.id.vFavorite);
            int[] xy = new int[2];
            favoriteButton.getLocationOnScreen(xy);
            info.setTargetId(R.id.vFavorite)
                    .setPosition(new Point(xy[0], xy[1]))
                    .setContentText(R.string.recipe_details_favorite_view_text)
                    .setTitleText(R.string.recipes_details_favorite_view_title);
            showcasePrefs.markShown("FavoriteView");
        }
        return info;
    }

    private void shareLinkOnFacebook() {
        if (com.facebook.share.widget.ShareDialog.canShow(ShareLinkContent.class) &&
                !TextUtils.isEmpty(recipe.getUrl())) {
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(recipe.getUrl()))
                    .setContentTitle(recipe.getName())
                    .setImageUrl(recipe.getFirstImageUrl() != null ? Uri.parse(recipe.getFirstImageUrl()) : null)
                    .build();
            facebookShare.show(content);
        }
    }
}

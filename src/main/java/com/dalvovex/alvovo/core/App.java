/*
 * Application class that, on process start, publishes itself as instance, sets up the device
 * manager, the recipe memory cache and the startup store, runs the base setup, and then points
 * Parse at the same host as the app's API. It also loads the shared Typeface on first use, sends
 * recipe view and share events to the analytics tracker from the base class, and stores each
 * handled recipe in the memory cache.
 */
package com.dalvovex.alvovo.core;

import android.graphics.Typeface;
import android.net.Uri;

import com.alvovo.auth.AlvovoApiBase;
import com.alvovo.details.BaseApplication;
import com.alvovo.models.Recipe;
import com.alvovo.startup.RecipeMemoryCache;
import com.alvovo.startup.RecipeStartupStore;
import com.belbelia.device.DeviceManager;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.parse.Parse;
import com.parse.ParseInstallation;

/**
 * The application: the app font, the recipe caches, analytics and push (Parse) set up once per
 * process.
 */
public class App extends BaseApplication {

    /** This application as an App: the same object as BaseApplication.instance, set before anything else. */
    public static App instance;

    private Typeface typeface;
    private RecipeMemoryCache recipeCache;
    private RecipeStartupStore startupStore;

    @Override
    public void onCreate() {
        // Assigned first, so that everything run later in this method, super.onCreate included,
        // sees a non-null App.instance.
        instance = this;
        DeviceManager.init(this);
        recipeCache = new RecipeMemoryCache(this);
        startupStore = new RecipeStartupStore(this);
        // The cache and store exist before super.onCreate runs, so handleRecipe finds recipeCache
        // set even if it is called during base setup.
        super.onCreate();
        // Parse's server sits at the root of the API's host: /parse/ next to /mobile/api/v1/.
        Uri api = Uri.parse(AlvovoApiBase.getBaseUrl());
        // The server address is the API's scheme, then "://", then its encoded authority (host and
        // any port), then "/parse/"; any path in the API base URL is dropped.
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId("recipes")
                .clientKey("recipes-android")
                .server(api.getScheme() + "://" + api.getEncodedAuthority() + "/parse/")
                .build());
        // So Parse can address this device with the pushes PushReceiver handles.
        ParseInstallation.getCurrentInstallation().saveInBackground();
    }

    /** The app-wide font (assets/fonts/NotoNaskhArabic-Regular.ttf), loaded once. */
    public Typeface getTypeface() {
        // Created on the first call and reused for every later one.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(getAssets(), "fonts/NotoNaskhArabic-Regular.ttf");
        }
        return typeface;
    }

    /** The recipe list cache the splash listens to. */
    public RecipeMemoryCache getRecipeCache() {
        return recipeCache;
    }

    /** The home bundle store (featured, the Ramadan rows, categories). */
    public RecipeStartupStore getStartupStore() {
        return startupStore;
    }

    public void trackRecipeView(Recipe recipe) {
        // The label joins id and name with one space; for example, id 42 and name Soup give "42
        // Soup".
        tracker.send(new HitBuilders.EventBuilder("recipe", "view")
                .setLabel(recipe.getId() + " " + recipe.getName()).build());
    }

    public void trackRecipeShare(Recipe recipe, String channel) {
        // The action is "share_" plus the channel; for example, channel twitter gives
        // "share_twitter", with the same id-and-name label as a view event.
        tracker.send(new HitBuilders.EventBuilder("recipe", "share_" + channel)
                .setLabel(recipe.getId() + " " + recipe.getName()).build());
    }

    @Override
    public void handleRecipe(Recipe recipe) {
        recipeCache.cacheRecipe(recipe);
    }

    @Override
    protected Tracker createTracker() {
        // The tracker comes from the analytics singleton and uses a fixed tracking id.
        return GoogleAnalytics.getInstance(this).newTracker("recipes-android");
    }
}

package com.dalvovex.alvovo;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dalvovex.alvovo.core.App;
import com.belbelia.activity.OnCompleteCallback;
import com.belbelia.activity.PlayServicesActivity;
import com.belbelia.typeface.TypefaceInflater;
import com.alvovo.account.SessionManager;
import com.alvovo.models.Recipe;
import com.alvovo.startup.RecipesCallback;
import com.manalalalem.R;

import java.util.ArrayList;

/**
 * The view to be shown while the application loads its data.
 */
public class SplashActivity extends PlayServicesActivity implements RecipesCallback {
    /**
     * The name of the shared preferences file.
     */
    private static final String prefsName = SplashActivity.class.getCanonicalName() + ".prefs";
    /**
     * True once the recipes were loaded.
     */
    protected boolean recipesLoaded = false;
    protected boolean localDataUpdated = false;
    /**
     * The message passed on to the next screen.
     */
    private String message = null;
    /**
     * True if the exit transition should be played when finishing.
     */
    private boolean finishAnimation = true;
    private BroadcastReceiver localDataReceiver = new LocalDataReceiver(this);
    /**
     * True once the next screen was opened.
     */
    private boolean navigated = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The factory must be set before super.onCreate and setContentView. A LayoutInflater
        // accepts a factory only once and throws if it is set again.
        LayoutInflater.from(this).setFactory(new TypefaceInflater(App.instance.getTypeface()));
        super.onCreate(savedInstanceState);
        // Show the splash view firstly.
        setContentView(R.layout.activity_splash);
        // Listen for the recipes on a fresh start.
        if (savedInstanceState == null) {
            // onStop removes the listener; onResume adds it again.
            App.instance.getRecipeCache().addListener(this);
            // Moves the favourites of older versions; LocalDataReceiver hears when that is done.
            registerReceiver(localDataReceiver, new IntentFilter("UpdateLocalRecipes.actionLocalData"));
            startService(new Intent(this, UpdateLocalRecipes.class));
        }
        // Get the message.
        message = getIntent().getStringExtra("message");
    }

    @Override
    protected void onResume() {
        super.onResume();
        App.instance.getRecipeCache().addListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        App.instance.getRecipeCache().removeListener(this);
    }

    @Override
    protected void onAuthenticated() {
        // This guards against navigating twice, since both the authentication callback and the
        // recipes callback end up here.
        if (navigated) {
            return;
        }
        if (!recipesLoaded) {
            // Return, another call might come after recipes are loaded.
            return;
        }
        // Attempt to show the login activity if not shown before.
        final SharedPreferences prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        final boolean loginShown = prefs.getBoolean("loginShown", false);
        if (!SessionManager.isSignedIn() && !loginShown) {
            // Show the login and mark as shown.
            prefs.edit().putBoolean("loginShown", true).apply();
            LoginActivity.startWithMessage(this, true, message);
        } else {
            RamadanHomeActivity.start(this, message);
        }
        finish();
        navigated = true;
    }

    @Override
    protected OnCompleteCallback createListener() {
        return new SplashCallback(this);
    }

    @Override
    protected long getRetryDelay() {
        // There is no retry delay while a timer runs; otherwise the delay is one second.
        return TimerService.isRunning() ? 0 : 1000;
    }

    @Override
    public void finish() {
        // overridePendingTransition takes effect only when called right after finish().
        super.finish();
        if (!finishAnimation) {
            return;
        }
        // Animate the screen change only when no timer is running.
        if (!TimerService.isRunning()) {
            overridePendingTransition(R.anim.activity_exist_behind, R.anim.activity_slide_up_exit);
        }
    }

    /**
     * Called when all recipes are ready.
     *
     * @param recipes The loaded recipes.
     */
    @Override
    public void onRecipesReady(ArrayList<Recipe> recipes) {
        // Continue only if recipes were loaded successfully.
        if (recipes != null) {
            recipesLoaded = true;
            // Recipes being loaded is not enough on its own; onAuthenticated still checks
            // navigated.
            onAuthenticated();
        } else {
            showDialog(R.string.title_error, R.string.err_get_recipes_failed,
                    R.string.dialog_ok, true);
        }
    }

    /**
     * Shows the connection error dialog without the exit transition.
     */
    @Override
    protected void onTimeout() {
        super.onTimeout();
        // This is cleared so any later finish() skips the exit transition.
        finishAnimation = false;
        showDialog(R.string.title_error, R.string.internet_connection_required,
                R.string.dialog_ok, true);
    }

    @Override
    public void onSignInResult(boolean success, String secret, String error) {
        super.onSignInResult(success, secret, error);
        // Loading starts after every sign-in result, whether it succeeded or not.
        startApp();
    }

    /**
     * Starts the application by loading all main data.
     */
    protected void startApp() {
        // Start loading the recipes.
        App.instance.getRecipeCache().load();
    }


}

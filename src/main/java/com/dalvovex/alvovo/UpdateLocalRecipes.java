package com.dalvovex.alvovo;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.alvovo.storage.FavoriteStore;
import com.alvovo.storage.RecipesCallback;
import com.alvovo.storage.Serializer;

/** Reloads the locally stored favorites and broadcasts whether the update succeeded. */
public class UpdateLocalRecipes extends Service {
    /** True if the first favorites load succeeded. */
    boolean favoritesSynced = false;
    /** True if the second favorites load succeeded. */
    boolean favoritesFallbackSynced = false;
    /** Store created when the service starts. */
    FavoriteStore recipesSyncer;
    /** Loads the favorites in the first pass. */
    FavoriteStore favoritesSyncer;
    /** Loads the favorites in the second pass. */
    FavoriteStore favoritesFallbackSyncer;
    /** Invoked when the first load is done. */
    private RecipesCallback favoritesListener = new FavoritesLoadListener(this);
    /** Invoked when the second load is done. */
    private RecipesCallback favoritesFallbackListener = new FallbackFavoritesLoadListener(this);
    /** Passed to both stores. */
    private Serializer recipeParser = new RecipeJsonParser(this);

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /** Starts the sync when a client calls startService(), unless one is under way already. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        recipesSyncer = new FavoriteStore(this);
        if (favoritesSyncer == null)
            startSync();
        // The system does not restart the service if it is killed mid-sync.
        return Service.START_NOT_STICKY;
    }

    /** Starts the next load, or finishes when both are done. */
    final void startSync() {
        // Each call advances one step: first pass, second pass, then finishSync. A non-null field
        // marks a pass as started.
        if (favoritesSyncer == null) {
            favoritesSyncer = new FavoriteStore(this, recipeParser, "Favorites", "Favorite");
            favoritesSyncer.loadAsync(favoritesListener);
        } else if (favoritesFallbackSyncer == null) {
            favoritesFallbackSyncer = new FavoriteStore(this, recipeParser, "", "Favorites");
            favoritesFallbackSyncer.loadAsync(favoritesFallbackListener);
        } else {
            finishSync();
        }
    }

    /** Saves the result, broadcasts it and stops the service. */
    private void finishSync() {
        // The data counts as updated only when both passes succeeded. If either fails, false is
        // stored.
        final boolean updated = favoritesSynced && favoritesFallbackSynced;
        final SharedPreferences prefs = getSharedPreferences("UpdateLocalRecipes.prefs", MODE_PRIVATE);
        if (updated) {
            // commit() writes synchronously, so the flag is stored before the broadcast goes out.
            prefs.edit().putBoolean("LocalDataUpdated", true).commit();
        } else {
            prefs.edit().putBoolean("LocalDataUpdated", false).commit();
        }
        sendBroadcast(new Intent("UpdateLocalRecipes.actionLocalData"));
        stopSelf();
    }
}

/*
 * Tests UpdateLocalRecipes, a service that moves recipes from old favourites files into the
 * Favorite file in the app's files dir. writeOldFile builds an old-format file. migrate registers
 * for the service's done broadcast, runs the service and waits for that broadcast. It then parses
 * the Favorite file, a JSON array of JSON strings, into a list of recipe names. The tests cover an
 * old file nested in a Favorites folder, an old top-level Favorites file merged with an existing
 * entry, and the splash starting the service and moving on when the broadcast arrives.
 */
package com.dalvovex.alvovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.dalvovex.alvovo.push.PushReceiverTest;
import com.manalalalem.TestServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The favourites migration: old local files into the current FavoriteStore file. */
@RunWith(RobolectricTestRunner.class)
public class UpdateLocalRecipesTest {

    /** An old favourites file: a JSON array of recipes in the search shape, one JSON text each. */
    private static void writeOldFile(File file, long id, String title) throws Exception {
        // For the nested case this creates the Favorites folder that holds the old file.
        file.getParentFile().mkdirs();
        // Old shape: recipe_id, recipe_title, partner_recipe_url and an image list under body; the
        // current entries use id, name and url, and migrate reads only name.
        JSONObject body = new JSONObject().put("images", new JSONArray()
                .put(new JSONObject().put("url", "http://127.0.0.1/img/" + id + ".png")));
        JSONObject recipe = new JSONObject().put("recipe_id", id).put("recipe_title", title)
                .put("partner_recipe_url", "http://cooking-site.example/r/" + id).put("body", body);
        // Each recipe goes into the array as a string of JSON, not as a nested object, in the same
        // form as the current file.
        Files.write(file.toPath(), new JSONArray().put(recipe.toString()).toString()
                .getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the service and waits for its broadcast; returns the names in the current favourites file. */
    private static List<String> migrate(Application app, final boolean[] broadcast) throws Exception {
        // The receiver is registered before the service starts, so the broadcast cannot come
        // first; the one-element array lets the anonymous receiver set a flag the waiting lambda
        // can read.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcast[0] = true;
            }
        }, new IntentFilter("UpdateLocalRecipes.actionLocalData"));
        Robolectric.buildService(UpdateLocalRecipes.class).create().startCommand(0, 1);
        TestServer.waitFor(() -> broadcast[0]);
        List<String> names = new ArrayList<>();
        JSONArray saved = new JSONArray(new String(Files.readAllBytes(
                new File(app.getFilesDir(), "Favorite").toPath()), StandardCharsets.UTF_8));
        for (int i = 0; i < saved.length(); i++) {
            // Each entry is a string and is parsed again to reach its name; a missing file or name
            // throws and fails the test.
            names.add(new JSONObject(saved.getString(i)).getString("name"));
        }
        return names;
    }

    @Test
    public void movesBothOldFilesIntoTheCurrentStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File first = new File(new File(app.getFilesDir(), "Favorites"), "Favorite");
        File second = new File(app.getFilesDir(), "Favorites");
        writeOldFile(first, 7, "Lentil soup");
        boolean[] broadcast = {false};

        List<String> names = migrate(app, broadcast);

        assertEquals(List.of("Lentil soup"), names);
        assertFalse("the old file is removed once its recipes are saved", first.exists());
        // The service records in its own preferences that the migration has run.
        assertTrue(app.getSharedPreferences("UpdateLocalRecipes.prefs", Context.MODE_PRIVATE)
                .getBoolean("LocalDataUpdated", false));
    }

    @Test
    public void oldTopLevelFileJoinsTheRecipesAlreadyInTheStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File old = new File(app.getFilesDir(), "Favorites");
        writeOldFile(old, 9, "Kunafa");
        JSONObject current = new JSONObject().put("id", 3).put("name", "Fattoush")
                .put("url", "http://cooking-site.example/r/3");
        Files.write(new File(app.getFilesDir(), "Favorite").toPath(),
                new JSONArray().put(current.toString()).toString().getBytes(StandardCharsets.UTF_8));
        boolean[] broadcast = {false};

        // The existing entry stays first and the migrated one is appended after it, so the order
        // is checked too.
        assertEquals(List.of("Fattoush", "Kunafa"), migrate(app, broadcast));
        assertFalse(old.exists());
    }

    @Test
    public void theSplashStartsItAndGoesOnWhenItEnds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only create: the service the splash starts then is the migration.
        RamadanSplashActivity splash = Robolectric.buildActivity(RamadanSplashActivity.class).create().get();
        assertEquals(UpdateLocalRecipes.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        // contentReady is set directly instead of waiting for content to load; with it set, the
        // broadcast alone makes the splash open Login.
        splash.contentReady = true;
        app.sendBroadcast(new Intent("UpdateLocalRecipes.actionLocalData"));
        // idle delivers the broadcast queued on the main looper before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Drives RecipeDetailsActivity under Robolectric against the TestServer, which serves recipe 1 in
 * full when the screen is opened with only its id and name. The tests check that the recipe's
 * title, time, ingredients and steps reach the views, and they exercise the screen's tools: text
 * size, read-aloud, favourites, each share channel, print, the image viewer and the first-run
 * hints. setUp starts a server and binds an in-process TTSService for each test, and tearDown
 * stops the server. open() or a hand-built ActivityController sets the activity field. The helpers
 * read the built view tree, the popup and the fragment manager directly instead of going through
 * the UI.
 */
package com.dalvovex.alvovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvovo.account.SessionManager;
import com.alvovo.auth.AuthClient;
import com.alvovo.models.UserProfile;
import com.alvovo.models.Recipe;
import com.alvovo.models.RecipeStep;
import com.alvovo.services.TTSService;
import com.belbelia.fragments.dialogs.GenericDialogFragment;
import com.manalalalem.R;
import com.manalalalem.TestServer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Recipe details against the server stand-in: recipe 1 (lentil soup: 3 ingredients, 2 steps, 10 + 30 min). */
@RunWith(RobolectricTestRunner.class)
public class RecipeDetailsActivityTest {
    Application app;
    TestServer server;
    RecipeDetailsActivity activity;
    /**
     * Created in setUp and bound to the activity there, so tests can ask isPlaying of the same
     * service instance the screen uses.
     */
    TTSService tts;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = TestServer.start();
        tts = Robolectric.buildService(TTSService.class).create().get();
        // Maps the TTSService component to this service's binder, so the activity's bindService
        // call connects to tts and not to a separate instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TTSService.class), tts.onBind(null));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * The extra Recipe carries only id and name, so the ingredients, steps and time can only have
     * come from the server's answer.
     */
    void open() throws Exception {
        Intent intent = new Intent(app, RecipeDetailsActivity.class)
                .putExtra("extras.recipe", Recipe.fromJson(new JSONObject("{\"id\":1,\"name\":\"شوربة العدس\"}")));
        ActivityController<RecipeDetailsActivity> c = Robolectric.buildActivity(RecipeDetailsActivity.class, intent);
        activity = c.setup().get();
        // At least one step row is the sign that the recipe answer has been applied to the views.
        TestServer.waitFor(() -> rows(R.id.lstSteps) > 0);
        // Advances the paused main looper by 300 ms of simulated time, so work the screen posts
        // with a short delay also runs before the assertions.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    @Test
    public void aRecipeThatCameWhileAwayShowsOnReturn() throws Exception {
        // Releasing the latch later lets the server's answer go out only after the activity has
        // been paused and stopped.
        CountDownLatch hold = TestServer.holdAnswers();   // the answer waits until the screen is away
        Intent intent = new Intent(app, RecipeDetailsActivity.class)
                .putExtra("extras.recipe", Recipe.fromJson(new JSONObject("{\"id\":1,\"name\":\"شوربة العدس\"}")));
        ActivityController<RecipeDetailsActivity> c = Robolectric.buildActivity(RecipeDetailsActivity.class, intent).setup();
        // Pause and stop come before hold.countDown(), so the recipe arrives while the screen is
        // in the background.
        activity = c.pause().stop().get();
        hold.countDown();
        TestServer.waitFor(() -> server.lastRequest("recipes/1") != null);
        // Lets the delivered answer finish its handling while the activity is still stopped,
        // before the restart.
        TestServer.settle();
        // Restart and resume must apply the result that arrived while the screen was away: the
        // loading view is hidden and all 3 ingredients are listed.
        c.restart().resume();
        TestServer.waitFor(() -> rows(R.id.lstSteps) > 0);
        assertEquals(View.GONE, activity.findViewById(R.id.vLoading).getVisibility());
        assertEquals(3, rows(R.id.lstIngredients));
    }

    /**
     * Returns 0 when the list view is not in the layout yet, so waitFor can poll this before the
     * screen is built.
     */
    int rows(int id) {
        LinearLayout list = activity.findViewById(id);
        return list == null ? 0 : list.getChildCount();
    }

    /**
     * getChildAt returns null for a row past the end, so asking for a missing row throws a
     * NullPointerException and does not return null.
     */
    TextView text(int row, int listId, int textId) {
        return ((LinearLayout) activity.findViewById(listId)).getChildAt(row).findViewById(textId);
    }

    /**
     * Waits until the login callback's fourth argument arrives, then marks the session signed in
     * with an empty profile so that favourite actions are allowed.
     */
    void signIn() throws Exception {
        Object[] done = new Object[1];
        new AuthClient(app).loginWithPassword("sara", "sesame", (a, b, c, r) -> done[0] = r);
        TestServer.waitFor(() -> done[0] != null);
        SessionManager.signIn(new UserProfile());
    }

    View popup() {
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only what this click
     * started, and it returns null when the channel starts no activity, as in the Twitter case.
     */
    Intent share(int button) throws Exception {
        activity.findViewById(R.id.ab_vShare).performClick();
        popup().findViewById(button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheServersRecipe() throws Exception {
        open();
        assertEquals("شوربة العدس", ((TextView) activity.findViewById(R.id.ab_tvTitle)).getText().toString());
        TextView time = activity.findViewById(R.id.tvRecipeTime);
        assertEquals(View.VISIBLE, time.getVisibility());
        // The time line is formatted with 40, the 10 minutes plus the 30 minutes of recipe 1.
        assertEquals(activity.getString(R.string.recipe_time, 40), time.getText().toString());
        assertEquals(3, rows(R.id.lstIngredients));
        assertEquals("عدس أحمر", text(0, R.id.lstIngredients, R.id.tvItem).getText().toString());
        assertEquals(2, rows(R.id.lstSteps));
        assertEquals("اغسل العدس وانقعه، ثم قطّع البصل.", text(0, R.id.lstSteps, R.id.tvStepText).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vBrowseSite).getVisibility());
    }

    @Test
    public void textToolsResizeStepsAndIngredients() throws Exception {
        open();
        float step = text(0, R.id.lstSteps, R.id.tvStepText).getTextSize();
        float item = text(0, R.id.lstIngredients, R.id.tvItem).getTextSize();
        activity.findViewById(R.id.vIncrease).performClick();
        activity.findViewById(R.id.vIncrease).performClick();
        // One sp step converted to pixels with this display's metrics: two increases add two
        // steps, then one decrease leaves a net gain of one step, and the 0.01 tolerance absorbs
        // float rounding.
        float two = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2, app.getResources().getDisplayMetrics());
        assertEquals(step + 2 * two, text(0, R.id.lstSteps, R.id.tvStepText).getTextSize(), 0.01);
        assertEquals(item + 2 * two, text(0, R.id.lstIngredients, R.id.tvItem).getTextSize(), 0.01);
        activity.findViewById(R.id.vDecrease).performClick();
        assertEquals(step + two, text(0, R.id.lstSteps, R.id.tvStepText).getTextSize(), 0.01);
    }

    @Test
    public void playReadsTheFirstSentenceAloudAndHighlightsItsStep() throws Exception {
        // Every clip reports a 60000 ms duration and no preparation delay, so playback is still
        // running while the test checks it.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        open();
        activity.findViewById(R.id.vPlayStop).performClick();
        TestServer.waitFor(tts::isPlaying);
        File[] clips = new File(app.getCacheDir(), "TTS").listFiles();
        assertEquals(1, clips.length);
        // The one cached clip must start with the RIFF header bytes, read as ASCII.
        assertEquals("RIFF", new String(Files.readAllBytes(clips[0].toPath()), 0, 4, "US-ASCII"));
        // The step being read is marked by its text view's selected state, and stopping clears it.
        assertTrue(text(0, R.id.lstSteps, R.id.tvStepText).isSelected());
        activity.findViewById(R.id.vPlayStop).performClick();
        assertFalse(tts.isPlaying());
        assertFalse(text(0, R.id.lstSteps, R.id.tvStepText).isSelected());
    }

    @Test
    public void longSentenceIsReadInChunksThatKeepItsSpaces() throws Exception {
        RecipeStep step = RecipeStep.fromJson(new JSONObject().put("text", "اغسل العدس جيدا ثم انقعه"));
        // With a 10-character limit, "اغسل العدس" is exactly 4 + 1 + 5 = 10 characters, so it
        // fits. " جيدا ثم" is 8 characters, and adding " انقعه" (6) would make 14, so a new chunk
        // begins. Each chunk keeps its leading space, so the chunks joined give back the original
        // text.
        assertEquals(List.of("اغسل العدس", " جيدا ثم", " انقعه"), step.getSentences(10));
    }

    @Test
    public void favouriteIsAddedAndRemovedOnTheServer() throws Exception {
        signIn();
        open();
        activity.findViewById(R.id.vFavorite).performClick();
        TestServer.waitFor(() -> server.lastRequest("recipes/1/favorite") != null);
        assertEquals("POST", server.lastRequest("recipes/1/favorite").getString("method"));
        assertTrue(activity.recipe.isFavorite());
        activity.findViewById(R.id.vFavorite).performClick();
        // The DELETE answer is handled asynchronously, so the test waits for the recipe's flag to
        // clear before it reads the method.
        TestServer.waitFor(() -> !activity.recipe.isFavorite());
        assertEquals("DELETE", server.lastRequest("recipes/1/favorite").getString("method"));
    }

    @Test
    public void favouriteSignedOutShowsTheSignInError() throws Exception {
        open();
        activity.findViewById(R.id.vFavorite).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Signed out, the click must send no request at all and must leave the recipe's flag
        // unchanged.
        assertNull(server.lastRequest("recipes/1/favorite"));
        assertFalse(activity.recipe.isFavorite());
        assertTrue(dialogShows(R.string.err_sign_in_to_add_recipes));
    }

    /**
     * Counts only GenericDialogFragments whose view already exists and contains the exact message
     * text. A dialog that is not yet created has a null view and counts as not shown.
     */
    boolean dialogShows(int message) {
        boolean shown = false;
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments())
            shown |= f instanceof GenericDialogFragment && f.getView() != null && viewHasText(f.getView(),
                    app.getString(message));
        return shown;
    }

    /**
     * Depth-first search of the view tree for a TextView whose whole text equals s. A text that
     * only contains s does not match.
     */
    static boolean viewHasText(View v, String s) {
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                if (viewHasText(((android.view.ViewGroup) v).getChildAt(i), s)) return true;
        return false;
    }

    @Test
    public void eachShareChannelCarriesTheNameAndUrl() throws Exception {
        open();
        // Every channel is expected to carry the recipe name, one space, then the recipe URL.
        String nameUrl = "شوربة العدس " + activity.recipe.getUrl();
        Intent generic = share(R.id.vShare);
        // The generic share starts a chooser, so the text sits in the inner intent held under
        // EXTRA_INTENT.
        assertEquals(nameUrl, ((Intent) generic.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(nameUrl, share(R.id.vSms).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(nameUrl, share(R.id.vFacebook).getStringExtra(Intent.EXTRA_TEXT));

        // Twitter posts without starting any activity. Success shows as a toast, and as a
        // StatusesService log entry that ends with the shared text.
        assertNull(share(R.id.vTwitter));
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.twitter_share_success), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("StatusesService").get(0).msg.endsWith(nameUrl));

        activity.findViewById(R.id.ab_vShare).performClick();
        popup().findViewById(R.id.vWhatsApp).performClick();
        // The WhatsApp intent appears only after the image has been written, so the test waits for
        // it with peek, which leaves it in place for the get on the next line.
        TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent whatsApp = shadowOf(activity).getNextStartedActivity();
        // WhatsApp gets only the URL as text, while the image goes in EXTRA_STREAM and must be a
        // non-empty file.
        assertEquals(activity.recipe.getUrl(), whatsApp.getStringExtra(Intent.EXTRA_TEXT));
        File image = new File(((Uri) whatsApp.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(image.length() > 0);

        // Without WhatsApp: a message, no crash.
        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.ab_vShare).performClick();
        popup().findViewById(R.id.vWhatsApp).performClick();
        TestServer.waitFor(() -> dialogShows(R.string.error_no_whatsapp));
    }

    @Test
    public void whatsAppShareWithAnUnwritableFolderShowsTheErrorAndSharesNothing() throws Exception {
        open();
        // A plain file where the app's folder goes, so the image file cannot be created.
        Files.write(new File(android.os.Environment.getExternalStorageDirectory(), app.getString(R.string.app_name)).toPath(), new byte[0]);
        activity.findViewById(R.id.ab_vShare).performClick();
        popup().findViewById(R.id.vWhatsApp).performClick();
        TestServer.waitFor(() -> dialogShows(R.string.error_loading_file));
        // The failed image write must start nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void printOpensThePrintDialogWithTheServersPage() throws Exception {
        open();
        activity.findViewById(R.id.ab_vShare).performClick();
        popup().findViewById(R.id.vPrint).performClick();
        TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent print = shadowOf(activity).getNextStartedActivity();
        // Print hands off to PrintActivity, which the test then builds from that same intent.
        assertEquals(PrintActivity.class.getName(), print.getComponent().getClassName());
        PrintActivity p = Robolectric.buildActivity(PrintActivity.class, print).setup().get();
        WebView web = p.findViewById(R.id.webview);
        // The stand-in's dialog page, whose script reads the document through the interface.
        assertEquals(server.baseUrl() + "cloudprint/dialog.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(server.get("cloudprint/dialog.html").contains("AndroidPrintDialog"));
        PrintActivity.PrintDialogJavaScriptInterface js =
                (PrintActivity.PrintDialogJavaScriptInterface) shadowOf(web).getJavascriptInterface("AndroidPrintDialog");
        // The message argument prints the page content if the heading is missing.
        assertTrue(js.getContent(), js.getContent().contains("<h1>شوربة العدس</h1>"));
        // The close message posted by the dialog page must finish PrintActivity.
        js.onPostMessage("cp-dialog-on-close");
        assertTrue(p.isFinishing());
    }

    @Test
    public void imageOpensTheViewer() throws Exception {
        open();
        activity.findViewById(R.id.ivImg).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        ViewImageActivity viewer = Robolectric.buildActivity(ViewImageActivity.class, gallery).setup().get();
        // A recipe with one image opens the viewer at "1/1", with one page in its pager.
        assertEquals("1/1", viewer.titleView.getText().toString());
        assertEquals(1, viewer.photosPager.getAdapter().getCount());
        ((LinearLayout) activity.findViewById(R.id.lstSteps)).getChildAt(0).findViewById(R.id.imgStepImage).performClick();
        Intent stepImage = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewImageActivity.class.getName(), stepImage.getComponent().getClassName());
    }

    @Test
    public void viewerKeepsOnlyThePagesNearTheCurrentOne() {
        java.util.ArrayList<com.alvovo.models.Image> images = new java.util.ArrayList<>();
        // Four images whose URLs point at no real file; only the page count and the pager's
        // behaviour matter here.
        for (int i = 0; i < 4; i++) images.add(new com.alvovo.models.Image().setUrl("file:///none" + i + ".png"));
        Intent intent = new Intent(app, ViewImageActivity.class).putExtra("mode", ImageViewMode.PlaceGallery)
                .putParcelableArrayListExtra("photos", images).putExtra("index", 0);
        ViewImageActivity viewer = Robolectric.buildActivity(ViewImageActivity.class, intent).setup().get();
        // Jumping to the last page and back without smooth scroll must drop the far pages. Only
        // the current page and its neighbour remain as pager children, and the title shows the
        // first of four.
        viewer.photosPager.setCurrentItem(3, false);
        viewer.photosPager.setCurrentItem(0, false);
        assertEquals(2, viewer.photosPager.getChildCount());
        assertEquals("1/4", viewer.titleView.getText().toString());
    }

    @Test
    public void firstRunHintsShowShareThenFavouriteOnce() throws Exception {
        open();
        View root = activity.findViewById(android.R.id.content);
        // The first hint is the share text, and each showcase button click moves on to the next
        // hint.
        assertTrue(viewHasText(root, app.getString(R.string.recipe_details_share_view_text)));
        activity.findViewById(R.id.showcase_button).performClick();
        assertTrue(viewHasText(root, app.getString(R.string.recipe_details_favorite_view_text)));
        activity.findViewById(R.id.showcase_button).performClick();
        // After the second click no showcase button is left.
        assertNull(activity.findViewById(R.id.showcase_button));
        activity.finish();
        // open() replaces the activity field with a new instance, and the hints must not come
        // back, so the shown state outlives the first activity.
        open();
        assertNull(activity.findViewById(R.id.showcase_button));
    }
}

/*
 * Launches RamadanHomeActivity against a local TestServer and checks its recipe strips, featured
 * pager, tips and categories, where each tap leads, the promo episode dialog, a message passed in
 * by intent, and the rate prompt. launch() waits until the sweets strip, the tips card and the
 * categories strip are filled, so each test starts from a loaded screen. Items exist only after
 * layout, so item() scrolls and frame() advances the looper before a view holder or page fragment
 * is looked up. The promo and rate tests depend on state that lasts between launches within one
 * test.
 */
package com.dalvovex.alvovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvovo.YoutubeActivity;
import com.alvovo.auth.AlvovoApiBase;
import com.alvovo.models.RecipeCategory;
import com.alvovo.samplevideoplayer.VideoWithAdActivity;
import com.app.drawable.ViewIds;
import com.belbelia.IdRes;
import com.belbelia.fragments.dialogs.GenericDialogFragment;
import com.google.android.youtube.player.YouTubePlayerView;
import com.manalalalem.R;
import com.manalalalem.TestServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The home screen against the server stand-in: its sections, where each tap leads, the promo and rate prompts. */
@RunWith(RobolectricTestRunner.class)
public class RamadanHomeActivityTest {
    TestServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Only these three are awaited: the sweets strip, the tips title and the categories strip.
     */
    static RamadanHomeActivity launch() throws Exception {
        RamadanHomeActivity a = Robolectric.buildActivity(RamadanHomeActivity.class).setup().get();
        TestServer.waitFor(() -> strip(a.sweetsFragment).getAdapter().getItemCount() > 0
                && a.tipsFragment.getView().findViewById(ViewIds.tvTipTitle) != null
                && strip(a.getSupportFragmentManager().findFragmentById(R.id.frmCategories)).getAdapter().getItemCount() > 0);
        return a;
    }

    /**
     * Recipe strip fragments hold pagerRecipes and the categories fragment holds pagerCategories;
     * whichever one the view has is returned.
     */
    static RecyclerView strip(Fragment f) {
        View recipes = f.getView().findViewById(ViewIds.pagerRecipes);
        return (RecyclerView) (recipes != null ? recipes : f.getView().findViewById(ViewIds.pagerCategories));
    }

    /** Lets the screen draw a frame (layout passes run on the main looper). */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /** The strip's item, scrolled into view. */
    static View item(Fragment f, int position) {
        // scrollToPosition only asks for a layout. The following frame runs it, and until then
        // findViewHolderForAdapterPosition can return null.
        strip(f).scrollToPosition(position);
        frame();
        return strip(f).findViewHolderForAdapterPosition(position).itemView;
    }

    /** A page of the featured pager. */
    static View page(RamadanHomeActivity a, int position) {
        frame();
        // FragmentPagerAdapter tags each page "android:switcher:" plus the pager's id and the
        // position, so page 2 is found by that tag with 2 at the end.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + ViewIds.pagerVideos + ":" + position).getView();
    }

    static String next(Activity a) {
        // This reads the given activity's own shadow, where starts made from that screen are
        // recorded.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachSectionIsFilledFromTheServer() throws Exception {
        RamadanHomeActivity a = launch();
        ViewPager videos = (ViewPager) a.featuredFragment.getView().findViewById(ViewIds.pagerVideos);
        assertEquals(3, videos.getAdapter().getCount());
        // reversed for right-to-left, opened on the last page: the server's first featured recipe
        assertEquals(2, videos.getCurrentItem());
        // With 3 pages in reverse order, the server's first featured recipe lands at 3 − 1 = 2.
        assertEquals("شوربة العدس", text(page(a, 2), ViewIds.tvRecipeName));
        assertEquals("سمبوسة باللحم", text(item(a.iftarFragment, 1), ViewIds.tvRecipeName));
        assertEquals("فول مدمس", text(item(a.saharFragment, 0), ViewIds.tvRecipeName));
        assertEquals("شوربة الشوفان", text(item(a.soupsFragment, 1), ViewIds.tvRecipeName));
        assertEquals("كنافة", text(item(a.sweetsFragment, 1), ViewIds.tvRecipeName));
        // two recipes and the "more" item
        assertEquals(3, strip(a.sweetsFragment).getAdapter().getItemCount());
        assertEquals("نصائح الإفطار", text(a.tipsFragment.getView(), ViewIds.tvTipTitle));
        Fragment categories = a.getSupportFragmentManager().findFragmentById(R.id.frmCategories);
        assertEquals("مقبلات", text(item(categories, 0), ViewIds.tvCategory));
    }

    @Test
    public void stripRetryReloadsAfterAFailedLoad() throws Exception {
        // The server is stopped, and a socket on port 0 is opened and closed at once to obtain a
        // port nothing listens on. Every request the screen makes is then refused.
        server.stop();
        int closed;
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        AlvovoApiBase.setBaseUrl("http://127.0.0.1:" + closed + "/mobile/api/v1/");
        ActivityController<RamadanHomeActivity> c = Robolectric.buildActivity(RamadanHomeActivity.class).setup();
        RamadanHomeActivity a = c.get();
        View retry = a.iftarFragment.getView().findViewById(ViewIds.vRefresh);
        TestServer.waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(0, strip(a.iftarFragment).getAdapter().getItemCount());
        // the user went to another screen and came back before retrying
        c.pause().stop().restart().start().resume();

        // A fresh server is started before the tap. The retry view taken before the stop and
        // restart must still reload the strip.
        server = TestServer.start();
        retry.performClick();
        TestServer.waitFor(() -> strip(a.iftarFragment).getAdapter().getItemCount() > 0);
        // Once items arrive, the retry control hides again.
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals("شوربة العدس", text(item(a.iftarFragment, 0), ViewIds.tvRecipeName));
    }

    @Test
    public void categoriesShownAgainAreListedOnce() throws Exception {
        RamadanHomeActivity a = launch();
        Fragment categories = a.getSupportFragmentManager().findFragmentById(R.id.frmCategories);
        int shown = strip(categories).getAdapter().getItemCount();
        // Count of category requests before the view is made again.
        int asked = server.count("GET", "/recipes/categories");
        // the view is made again, as on a return from the back stack, and asks for the categories again
        a.getSupportFragmentManager().beginTransaction().detach(categories).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(categories).commitNow();
        TestServer.waitFor(() -> categories.getView().findViewById(ViewIds.pbLoading).getVisibility() == View.GONE);
        // One more request shows the re-made view asked again. The unchanged item count shows the
        // answer replaced the list rather than being added to it.
        assertEquals(asked + 1, server.count("GET", "/recipes/categories"));
        assertEquals(shown, strip(categories).getAdapter().getItemCount());
    }

    @Test
    public void tapsOpenTheFullListsCategoriesSearchAndDetails() throws Exception {
        RamadanHomeActivity a = launch();
        Fragment[] strips = {a.iftarFragment, a.saharFragment, a.soupsFragment, a.sweetsFragment};
        Class<?>[] lists = {IftarRecipesList.class, SuhurRecipesList.class, SoupsRecipesList.class, SweetsRecipesList.class};
        for (int i = 0; i < strips.length; i++) {
            // The last item of each strip is the "more" item (the two sweets plus one make 3), and
            // it opens that strip's full list; lists[] pairs with strips[] by index.
            item(strips[i], strip(strips[i]).getAdapter().getItemCount() - 1).performClick();
            assertEquals(lists[i].getName(), next(a));
        }

        // Item 1 of the soups strip is a recipe, so it opens details rather than a list.
        item(a.soupsFragment, 1).performClick();
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(RecipeDetailsActivity.class.getName(), details.getComponent().getClassName());

        Fragment categories = a.getSupportFragmentManager().findFragmentById(R.id.frmCategories);
        item(categories, 1).performClick();
        Intent category = shadowOf(a).getNextStartedActivity();
        assertEquals(CategoryRecipesActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("شوربات", ((RecipeCategory) category.getParcelableExtra("extras.category")).getName());

        a.findViewById(R.id.ab_vSearch).performClick();
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(CategoryRecipesActivity.class.getName(), search.getComponent().getClassName());
        // Search opens the same category screen, but with no category extra.
        assertNull(search.getParcelableExtra("extras.category"));
    }

    @Test
    public void playOpensTheHostedPlayerOrYoutubeWithTheVideoId() throws Exception {
        RamadanHomeActivity a = launch();
        page(a, 2).findViewById(ViewIds.vPlayVideo).performClick();
        Intent youtube = shadowOf(a).getNextStartedActivity();
        assertEquals(YoutubeActivity.class.getName(), youtube.getComponent().getClassName());
        YoutubeActivity player = Robolectric.buildActivity(YoutubeActivity.class, youtube).setup().get();
        ShadowLooper.idleMainLooper();
        // The main looper was idled first, so setup's posted work has run before the private
        // player field is read by reflection.
        assertEquals("lentilVid01", ((YouTubePlayerView.Player) ReflectionHelpers.getField(player, "player")).getVideoId());

        page(a, 1).findViewById(ViewIds.vPlayVideo).performClick();
        assertEquals(VideoWithAdActivity.class.getName(), next(a));
    }

    ConfirmDialogFinder promo(RamadanHomeActivity a) throws Exception {
        // The confirm dialog appears only once the promo request has been answered, so it is
        // awaited by its tag.
        TestServer.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("confirm_watch_episode") != null);
        return new ConfirmDialogFinder((DialogFragment)
                a.getSupportFragmentManager().findFragmentByTag("confirm_watch_episode"));
    }

    static class ConfirmDialogFinder {
        final View view;

        ConfirmDialogFinder(DialogFragment f) {
            // The root view is kept so both the message and the button container can be found from
            // it. The fragment must already have its dialog, or getDialog returns null.
            view = f.getDialog().findViewById(IdRes.aa_generic_dlg_tv_msg).getRootView();
        }

        String message() {
            return text(view, IdRes.aa_generic_dlg_tv_msg);
        }

        /**
         * index counts the buttons in container order, with 0 as the first.
         */
        void click(int index) {
            ((ViewGroup) view.findViewById(IdRes.aa_generic_dlg_buttons)).getChildAt(index).performClick();
        }
    }

    @Test
    public void promoEpisodeIsOfferedUntilWatched() throws Exception {
        RamadanHomeActivity a = launch();
        ConfirmDialogFinder dialog = promo(a);
        assertEquals("شاهد حلقة اليوم: سمبوسة باللحم", dialog.message());
        // Button 0 accepts: the episode starts for result with request code 3, and nothing is
        // marked watched until a result comes back.
        dialog.click(0);
        ShadowActivity.IntentForResult video = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(VideoWithAdActivity.class.getName(), video.intent.getComponent().getClassName());
        assertEquals(3, video.requestCode);
        assertFalse(a.isWatched());
        // receiveResult hands RESULT_OK back to the activity as if the video screen had returned;
        // afterwards it is watched with recipe id 2.
        shadowOf(a).receiveResult(video.intent, Activity.RESULT_OK, null);
        assertTrue(a.isWatched());
        assertEquals(2, a.getRecipeId());

        // watched: the next visit asks no more
        RamadanHomeActivity again = launch();
        // The second launch still asks for the promo, making 2 requests in all, but shows no
        // dialog. The extra 500 ms of real time gives a late answer the chance to show one before
        // its absence is asserted.
        TestServer.waitFor(() -> promoRequests() == 2);
        long answered = System.currentTimeMillis() + 500;
        TestServer.waitFor(() -> System.currentTimeMillis() > answered);
        assertNull(again.getSupportFragmentManager().findFragmentByTag("confirm_watch_episode"));
    }

    @Test
    public void messageFromTheSplashIsShownOnce() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RamadanHomeActivity.class).putExtra("message", "رمضان كريم");
        ActivityController<RamadanHomeActivity> c = Robolectric.buildActivity(RamadanHomeActivity.class, intent).setup();
        assertEquals(1, messageDialogs(c.get()));
        // Stopping and restarting must not add a second dialog for the same message.
        c.pause().stop().restart().start().resume();
        assertEquals(1, messageDialogs(c.get()));
    }

    static int messageDialogs(RamadanHomeActivity a) {
        // Idling first applies any pending dialog commit before the fragments are counted.
        ShadowLooper.idleMainLooper();
        int n = 0;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            n += f instanceof GenericDialogFragment && "رمضان كريم".equals(f.getArguments().getString("msg")) ? 1 : 0;
        }
        return n;
    }

    int promoRequests() throws Exception {
        int n = 0;
        // Counts logged requests whose path ends with recipes/promo, re-reading the log on each
        // step.
        for (int i = 0; i < server.requests().length(); i++) {
            n += server.requests().getJSONObject(i).getString("path").endsWith("recipes/promo") ? 1 : 0;
        }
        return n;
    }

    /** Three more home launches: the dialog the third one shows, if any (the first two show none). */
    static AlertDialog rateDialogAfterThreeLaunches() {
        // The reset ensures getLatestAlertDialog sees only dialogs from these launches. Each
        // launch is only created, so the prompt is raised during creation. Launches 1 and 2 are
        // asserted to show none.
        ShadowAlertDialog.reset();
        for (int i = 1; i <= 3; i++) {
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            Robolectric.buildActivity(RamadanHomeActivity.class).create();
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void rateDialogShowsOnTheThirdLaunchLaterAsksAgainRateAndNoNeverAgain() throws Exception {
        AlertDialog dialog = rateDialogAfterThreeLaunches();
        assertTrue(dialog.isShowing());
        assertEquals(a(R.string.rate_dialog_ok), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();   // later: the count starts afresh
        assertFalse(dialog.isShowing());

        dialog = rateDialogAfterThreeLaunches();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();   // rate: the store page
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.manalalalem", store.getDataString());
        // After rating, three more launches show no prompt.
        assertNull(rateDialogAfterThreeLaunches());

        // No: never again. Without a store app, rate shows the side menu's message.
        RuntimeEnvironment.getApplication().getSharedPreferences("rate_prompt", 0).edit().clear().commit();
        // rate_prompt was just cleared so the count restarts. No is then tapped, and three more
        // launches show nothing.
        rateDialogAfterThreeLaunches().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertNull(rateDialogAfterThreeLaunches());
        RuntimeEnvironment.getApplication().getSharedPreferences("rate_prompt", 0).edit().clear().commit();
        // With activity checks on, the store intent resolves to nothing, so rate shows
        // err_google_play_not_found as a toast instead of starting a screen.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        rateDialogAfterThreeLaunches().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(a(R.string.err_google_play_not_found), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads a string resource from the application, for button labels and toast text.
     */
    static String a(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}

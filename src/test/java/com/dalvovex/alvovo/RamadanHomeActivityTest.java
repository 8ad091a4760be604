package com.dalvovex.alvovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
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
import com.manalalalem.R;
import com.manalalalem.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home screen against the server stand-in: its sections, where each tap leads, the promo and rate prompts. */
@RunWith(RobolectricTestRunner.class)
public class RamadanHomeActivityTest {
    TestServer server;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE);
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static RamadanHomeActivity launch() throws Exception {
        RamadanHomeActivity a = Robolectric.buildActivity(RamadanHomeActivity.class).setup().get();
        TestServer.waitFor(() -> strip(a.sweetsFragment).getAdapter().getItemCount() > 0
                && a.tipsFragment.getView().findViewById(ViewIds.tvTipTitle) != null
                && strip(a.getSupportFragmentManager().findFragmentById(R.id.frmCategories)).getChildCount() > 0);
        return a;
    }

    /** The strip's RecyclerView, laid out so its items exist. */
    static RecyclerView strip(Fragment f) {
        View root = f.getView();
        RecyclerView rv = (RecyclerView) (root instanceof RecyclerView ? root
                : root.findViewById(root.findViewById(ViewIds.pagerRecipes) != null ? ViewIds.pagerRecipes : ViewIds.pagerCategories));
        rv.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 2000, rv.getMeasuredHeight());
        return rv;
    }

    static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    static View item(Fragment f, int position) {
        return strip(f).findViewHolderForAdapterPosition(position).itemView;
    }

    static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachSectionIsFilledFromTheServer() throws Exception {
        RamadanHomeActivity a = launch();
        ViewPager videos = (ViewPager) a.featuredFragment.getView().findViewById(ViewIds.pagerVideos);
        assertEquals(3, videos.getAdapter().getCount());
        // reversed for right-to-left, opened on the last page: the server's first featured recipe
        assertEquals(2, videos.getCurrentItem());
        videos.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        Fragment page = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + ViewIds.pagerVideos + ":2");
        assertEquals("شوربة العدس", text(page.getView(), ViewIds.tvRecipeName));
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
        server.stop();
        AlvovoApiBase.setBaseUrl("http://127.0.0.1:9/mobile/api/v1/");
        RamadanHomeActivity a = Robolectric.buildActivity(RamadanHomeActivity.class).setup().get();
        View retry = a.iftarFragment.getView().findViewById(ViewIds.vRefresh);
        TestServer.waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(0, strip(a.iftarFragment).getAdapter().getItemCount());

        server = TestServer.start();
        retry.performClick();
        TestServer.waitFor(() -> strip(a.iftarFragment).getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals("شوربة العدس", text(item(a.iftarFragment, 0), ViewIds.tvRecipeName));
    }

    @Test
    public void tapsOpenTheFullListsCategoriesSearchAndDetails() throws Exception {
        RamadanHomeActivity a = launch();
        Fragment[] strips = {a.iftarFragment, a.saharFragment, a.soupsFragment, a.sweetsFragment};
        Class<?>[] lists = {IftarRecipesList.class, SuhurRecipesList.class, SoupsRecipesList.class, SweetsRecipesList.class};
        for (int i = 0; i < strips.length; i++) {
            RecyclerView rv = strip(strips[i]);
            item(strips[i], rv.getAdapter().getItemCount() - 1).performClick();
            assertEquals(lists[i].getName(), next(a));
        }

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
        assertNull(search.getParcelableExtra("extras.category"));
    }

    @Test
    public void playOpensTheHostedPlayerOrYoutubeWithTheVideoId() throws Exception {
        RamadanHomeActivity a = launch();
        a.onRecipeSelected(a.featuredFragment.recipes.get(2));
        Intent youtube = shadowOf(a).getNextStartedActivity();
        assertEquals(YoutubeActivity.class.getName(), youtube.getComponent().getClassName());
        assertEquals("lentilVid01", youtube.getStringExtra("video_id"));

        a.onRecipeSelected(a.featuredFragment.recipes.get(1));
        assertEquals(VideoWithAdActivity.class.getName(), next(a));
    }

    ConfirmDialogFinder promo(RamadanHomeActivity a) throws Exception {
        TestServer.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("confirm_watch_episode") != null);
        return new ConfirmDialogFinder((android.support.v4.app.DialogFragment)
                a.getSupportFragmentManager().findFragmentByTag("confirm_watch_episode"));
    }

    static class ConfirmDialogFinder {
        final View view;

        ConfirmDialogFinder(android.support.v4.app.DialogFragment f) {
            view = f.getDialog().findViewById(IdRes.aa_generic_dlg_tv_msg).getRootView();
        }

        String message() {
            return text(view, IdRes.aa_generic_dlg_tv_msg);
        }

        void click(int index) {
            ((ViewGroup) view.findViewById(IdRes.aa_generic_dlg_buttons)).getChildAt(index).performClick();
        }
    }

    @Test
    public void promoEpisodeIsOfferedUntilWatched() throws Exception {
        RamadanHomeActivity a = launch();
        ConfirmDialogFinder dialog = promo(a);
        assertEquals("شاهد حلقة اليوم: سمبوسة باللحم", dialog.message());
        dialog.click(0);
        org.robolectric.shadows.ShadowActivity.IntentForResult video = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(VideoWithAdActivity.class.getName(), video.intent.getComponent().getClassName());
        assertEquals(3, video.requestCode);
        assertFalse(a.onDismiss());
        shadowOf(a).receiveResult(video.intent, Activity.RESULT_OK, null);
        assertTrue(a.onDismiss());
        assertEquals(2, a.getFavoriteIcon());

        // watched: the next visit asks no more
        RamadanHomeActivity again = launch();
        TestServer.waitFor(() -> server.lastRequest("recipes/promo") != null && again.dataManager.hasData());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("confirm_watch_episode"));
    }

    @Test
    public void rateDialogShowsOnTheThirdLaunch() throws Exception {
        for (int i = 1; i <= 3; i++) {
            Robolectric.buildActivity(RamadanHomeActivity.class).create();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(i == 3, dialog != null && dialog.isShowing());
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a(R.string.rate_dialog_ok), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    static String a(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}

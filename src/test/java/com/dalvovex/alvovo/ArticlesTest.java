/*
 * Runs the article screens end to end against a local TestServer, started before and stopped after
 * each test, with a plain Activity as the host that the static start methods launch from. A test
 * starts a screen, and next() takes the started intent from the application shadow and builds that
 * activity with it. Network results come back off the main thread. Waits therefore poll with
 * TestServer.waitFor, or with waitWithClock where the screen also uses timers. Request checks read
 * the server's recorded log.
 */
package com.dalvovex.alvovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvovo.YoutubeActivity;
import com.alvovo.adapter.ArticleAdapter;
import com.alvovo.auth.AlvovoApiBase;
import com.alvovo.models.Article;
import com.alvovo.models.ArticleCate;
import com.alvovo.models.Image;
import com.alvovo.ui.ArticleImageFragment;
import com.belbelia.IdRes;
import com.dalvovex.alvovo.menus.ShareArticleMenu;
import com.manalalalem.R;
import com.manalalalem.TestServer;

import java.io.File;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Articles of a section, an article's details, sharing and bookmarks, against the server stand-in (3 a page). */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {
    /**
     * app's shadow records every started activity, host is the launcher passed to start methods,
     * and server keeps the request log read by pagesAsked.
     */
    Application app;
    Activity host;
    TestServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = TestServer.start();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Only id and name are set; any other field of the section is left to what ArticleCate.parse
     * does without it.
     */
    static ArticleCate section(long id, String name) throws Exception {
        return ArticleCate.parse(new JSONObject().put("id", id).put("name", name).toString());
    }

    /**
     * Null items are skipped and the rest are cast to Article, so the count covers articles only,
     * whatever else the adapter holds.
     */
    static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item != null) titles.add(((Article) item).getTitle());
        }
        return titles;
    }

    /**
     * Returns, in request order, the page query value of each logged request whose path ends with
     * the given path. A request without a page value adds an empty string, which is optString's
     * default.
     */
    List<String> pagesAsked(String path) throws Exception {
        List<String> pages = new ArrayList<>();
        JSONArray all = server.requests();
        for (int i = 0; i < all.length(); i++) {
            JSONObject r = all.getJSONObject(i);
            if (r.getString("path").endsWith(path)) pages.add(r.getJSONObject("query").optString("page"));
        }
        return pages;
    }

    /** The next screen started, built and shown with the intent that started it. */
    <T extends Activity> T next(Class<T> type) {
        // Asserting the class first makes a wrong screen fail here rather than inside the build.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Like TestServer.waitFor, but the looper's clock also runs (50 ms a step), for at most 20 s of it. */
    static void waitWithClock(Callable<Boolean> condition) throws Exception {
        // Each step checks the condition, advances the looper clock by 50 ms and sleeps 5 ms of
        // real time so background threads can deliver. Over 400 steps that is 20 s of looper time
        // and about 2 s of sleep. On timeout the loop just ends, and the caller's next assertion
        // fails.
        for (int i = 0; i < 400 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sectionArticlesPageByPageAndOpenOne() throws Exception {
        ArticlesActivity.start(host, section(3, "الصيام الصحي"));
        ArticlesActivity a = next(ArticlesActivity.class);
        assertEquals("الصيام الصحي", ((TextView) a.findViewById(R.id.ab_tvTitle)).getText().toString());
        ListView list = (ListView) a.findViewById(R.id.lstArticles);
        // the first page shows when its thumbnails are in (or after 5 s); the list then asks for the next page
        waitWithClock(() -> titles(list).size() == 4);
        // With 3 articles a page, 4 titles means the first page plus the start of the second, so
        // index 3 is the first article of page 2.
        assertEquals("السحور المتأخر", titles(list).get(3));
        assertEquals(List.of("1", "2"), pagesAsked("/articles"));
        // late thumbnails or the 5 s fallback find the first page appended already
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(4, titles(list).size());

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(ArticleDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(titles(list).get(0), ((Article) details.getParcelableExtra("article")).getTitle());
    }

    @Test
    public void theListShownAgainKeepsItsArticles() throws Exception {
        ArticlesActivity.start(host, section(3, "الصيام الصحي"));
        ArticlesActivity a = next(ArticlesActivity.class);
        // The 4 titles are read straight after the re-attach with no wait, so they must come from
        // what the fragment kept, not from a new request.
        waitWithClock(() -> titles((ListView) a.findViewById(R.id.lstArticles)).size() == 4);
        // the view is made again, as on a return from the back stack
        Fragment articles = a.getSupportFragmentManager().findFragmentByTag("ArticlesFrg");
        a.getSupportFragmentManager().beginTransaction().detach(articles).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(articles).commitNow();
        // A re-made view that started from an empty adapter would give 0 here.
        assertEquals(4, titles((ListView) a.findViewById(R.id.lstArticles)).size());
    }

    @Test
    public void aRowTakenForAnotherArticleShowsIt() throws Exception {
        // The same row is passed back as convertView, as ListView does when recycling. The bound
        // title must follow the new article rather than the one the row was first made for.
        ArticleAdapter adapter = new ArticleAdapter(host, new ArrayList<Article>());
        adapter.add(Article.parse(new JSONObject().put("id", 1).put("title", "كيف تشرب الماء في رمضان")));
        View row = adapter.getView(0, null, new ListView(host));
        // the list is replaced: its first row now shows another article
        adapter.clear();
        adapter.add(Article.parse(new JSONObject().put("id", 2).put("title", "سحور يمنحك الطاقة")));
        adapter.getView(0, row, new ListView(host));
        assertEquals("سحور يمنحك الطاقة", ((TextView) row.findViewById(R.id.tvArticleTitle)).getText().toString());
    }

    @Test
    public void failedFirstPageShowsErrorAndRetryAsksPageOneOnce() throws Exception {
        ArticlesActivity a;
        // Port 0 gives a free local port that accepts connections but never replies, so the first
        // page request connects and waits.
        try (ServerSocket silent = new ServerSocket(0)) {
            AlvovoApiBase.setBaseUrl("http://127.0.0.1:" + silent.getLocalPort() + "/");
            ArticlesActivity.start(host, section(3, "الصيام الصحي"));
            a = next(ArticlesActivity.class);
        } // closing drops the waiting request: the first page fails
        View error = a.findViewById(R.id.error);
        // The error view turns visible only once the dropped request has failed.
        TestServer.waitFor(() -> error.getVisibility() == View.VISIBLE);

        // The failed request never reached the server, so its log holds only the retry. The result
        // ["1", "2"] therefore means one page-1 request plus the follow-on for page 2.
        AlvovoApiBase.setBaseUrl(server.apiUrl());
        error.performClick();
        ListView list = (ListView) a.findViewById(R.id.lstArticles);
        waitWithClock(() -> titles(list).size() == 4);
        assertEquals(List.of("1", "2"), pagesAsked("/articles"));
    }

    @Test
    public void detailsShowBodyAndImageThenShareAndBookmark() throws Exception {
        // a stale copy: the screen shows it, then the server's fresh one
        Article stale = Article.parse(new JSONObject().put("id", 1).put("title", "قديم").put("content", "<p>قديم</p>")
                .put("image", new JSONObject().put("url", server.baseUrl() + "images/article-water.png")));
        ArticleDetailsActivity.start(host, stale);
        ArticleDetailsActivity a = next(ArticleDetailsActivity.class);
        TextView title = (TextView) a.findViewById(R.id.tvArticleTitle);
        TestServer.waitFor(() -> title.getText().toString().equals("كيف تشرب الماء في رمضان"));
        assertEquals(a.getString(R.string.fmt_view_counts, "40"),
                ((TextView) a.findViewById(R.id.tvArticleViewCount)).getText().toString());
        WebView body = (WebView) a.findViewById(R.id.wvArticle);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("وزّع شرب الماء"));

        // the header image opens the image viewer
        ArticleImageFragment image = (ArticleImageFragment) a.getSupportFragmentManager().findFragmentByTag("article");
        assertEquals(View.VISIBLE, a.findViewById(R.id.frmMediaContainer).getVisibility());
        image.getView().performClick();
        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals(ViewImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(server.baseUrl() + "images/article-water.png",
                ((Image) viewer.getParcelableArrayListExtra("photos").get(0)).getUrl());

        // The expected link is the article's address under the API root; the stored copy's getUrl
        // is checked against the same value further down.
        String link = server.apiUrl() + "articles/1";
        a.findViewById(R.id.ab_vShare).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.vShareMenu).getVisibility());
        // The Facebook text is the title, a space and the link. WhatsApp goes through a chooser,
        // so its text sits on the wrapped intent under EXTRA_INTENT and follows fmt_share instead.
        a.findViewById(R.id.vFacebook).performClick();
        assertEquals("كيف تشرب الماء في رمضان " + link,
                shadowOf(app).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        a.findViewById(R.id.vWhatsApp).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(a.getString(R.string.fmt_share, "كيف تشرب الماء في رمضان", link),
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // Twitter: signs in first, then posts "title url"
        ShadowLog.clear();
        // The log is cleared first so that entry 0 for StatusesService belongs to this click.
        a.findViewById(R.id.vTwitter).performClick();
        // Idling runs whatever the click posted to the main looper before the log is read.
        idle();
        assertTrue(ShadowLog.getLogsForTag("StatusesService").get(0).msg.endsWith("كيف تشرب الماء في رمضان " + link));

        // bookmark it: the bookmarks screen lists it and opens the stored copy
        a.findViewById(R.id.ab_vBookmark).performClick();
        assertTrue(a.findViewById(R.id.ab_vBookmark).isSelected());
        // The bookmark is written to a file named Bookmarks in the app's files directory, and the
        // bookmarks screen below lists it from there.
        assertTrue(new File(app.getFilesDir(), "Bookmarks").exists());
        BookmarksActivity.start(host);
        BookmarksActivity b = next(BookmarksActivity.class);
        ListView list = (ListView) b.findViewById(R.id.lstArticles);
        waitWithClock(() -> titles(list).size() == 1);
        assertEquals("كيف تشرب الماء في رمضان", titles(list).get(0));
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent stored = shadowOf(app).getNextStartedActivity();
        // A row opened from bookmarks carries the bookmarked flag. Its article is the stored copy,
        // whose URL matches the share link.
        assertTrue(stored.getBooleanExtra("bookmarked", false));
        assertEquals(link, ((Article) stored.getParcelableExtra("article")).getUrl());

        // opened again it shows as bookmarked; a tap removes it from the bookmarks
        ArticleDetailsActivity again = Robolectric.buildActivity(ArticleDetailsActivity.class, stored).setup().get();
        assertTrue(again.findViewById(R.id.ab_vBookmark).isSelected());
        again.findViewById(R.id.ab_vBookmark).performClick();
        assertFalse(again.findViewById(R.id.ab_vBookmark).isSelected());
        BookmarksActivity.start(host);
        BookmarksActivity empty = next(BookmarksActivity.class);
        // The empty view is awaited because the bookmarks list loads asynchronously.
        waitWithClock(() -> empty.findViewById(IdRes.empty).getVisibility() == View.VISIBLE);
        assertEquals(List.of(), titles((ListView) empty.findViewById(R.id.lstArticles)));
    }

    @Test
    public void shareMenuMadeInCodeShowsItsCounts() {
        ShareArticleMenu menu = new ShareArticleMenu(host);
        // The count is passed as a string and shown through fmt_share_count on a menu built with
        // only a context.
        menu.setFacebookShareCount("12");
        assertEquals(host.getString(R.string.fmt_share_count, "12"),
                ((TextView) menu.findViewById(R.id.tvFacebook)).getText().toString());
    }

    @Test
    public void anImageThatDoesNotLoadCollapsesItsArea() throws Exception {
        Article stored = Article.parse(new JSONObject().put("id", 2).put("title", "سحور").put("content", "")
                .put("image", new JSONObject().put("url", server.baseUrl() + "missing.png")));
        // startBookmarked shows the given copy. Its image path is one the server does not serve,
        // so the image fails to load.
        ArticleDetailsActivity.startBookmarked(host, stored);
        ArticleDetailsActivity a = next(ArticleDetailsActivity.class);
        TestServer.waitFor(() -> a.findViewById(R.id.frmMediaContainer).getVisibility() == View.GONE);
        View title = a.findViewById(R.id.tvArticleTitle);
        // After the failure the media area is GONE and the title's top margin is pinnedViewHeight,
        // cast from getDimension's float to whole pixels.
        assertEquals((int) a.getResources().getDimension(R.dimen.pinnedViewHeight),
                ((ViewGroup.MarginLayoutParams) title.getLayoutParams()).topMargin);
    }

    @Test
    public void videoArticleShowsThePlayAreaInsteadOfTheImage() throws Exception {
        // This copy has empty text and no image. The video area and the id on the player intent
        // can only come from the server's copy of article 4.
        Article stale = Article.parse(new JSONObject().put("id", 4).put("title", "").put("content", ""));
        ArticleDetailsActivity.start(host, stale);
        ArticleDetailsActivity a = next(ArticleDetailsActivity.class);
        TestServer.waitFor(() -> a.findViewById(R.id.frmVideoContainer).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.frmMediaContainer).getVisibility());
        a.getSupportFragmentManager().findFragmentByTag("article").getView().performClick();
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(YoutubeActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("kitchenVid03", player.getStringExtra("video_id"));
    }
}

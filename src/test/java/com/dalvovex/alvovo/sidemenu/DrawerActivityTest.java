/*
 * Exercises the side menu and the showcase tips that the app's screens share, with
 * ForgotPasswordActivity as the host and RecipesListActivity for the tips. setUp starts a fresh
 * TestServer before building the host, so the menu's section request goes to that server; tearDown
 * stops it. Tests click menu views by id and read the resulting intent from the host's shadow. The
 * Articles list is reached through the MenuPagerFragment held in frmSideMenu. Server answers
 * arrive on the paused main looper, so the tests call TestServer.waitFor until
 * MenuPagerFragment.cachedCategories is filled before opening Articles.
 */
package com.dalvovex.alvovo.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alvovo.account.SessionManager;
import com.alvovo.models.ArticleCate;
import com.alvovo.models.UserProfile;
import com.dalvovex.alvovo.ArticlesActivity;
import com.dalvovex.alvovo.BookmarksActivity;
import com.dalvovex.alvovo.FavoritesListActivity;
import com.dalvovex.alvovo.ForgotPasswordActivity;
import com.dalvovex.alvovo.QuestionsActivity;
import com.dalvovex.alvovo.RecipesListActivity;
import com.dalvovex.alvovo.TimerActivity;
import com.manalalalem.R;
import com.manalalalem.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What DrawerActivity gives every screen: the side menu (against the server stand-in) and the showcase tips. */
@RunWith(RobolectricTestRunner.class)
public class DrawerActivityTest {
    TestServer server;
    /**
     * Replaced in the first test after SessionManager.signIn, so that screen's menu is built with
     * a user signed in.
     */
    ForgotPasswordActivity screen;

    @Before
    public void setUp() throws Exception {
        // Must run before the activity is built: start() points the API base URL at this server,
        // and building the menu already asks for the sections.
        server = TestServer.start();
        screen = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
    }

    @Test
    public void itemsOpenTheirScreensAndSignedInMenuShowsAccount() throws Exception {
        // A bare profile with no fields set is enough for the menu to show the account section.
        UserProfile user = new UserProfile();
        SessionManager.signIn(user);
        screen = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        // The header button's handler is called directly with a null view; it does not read the
        // clicked view.
        screen.onClickMenu(null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.userSection).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.noUserSection).getVisibility());

        // Checks two things about a menu item: it starts its screen, and it closes the drawer
        // opened above.
        screen.findViewById(R.id.mnuRecipesBox).performClick();
        assertEquals(FavoritesListActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertFalse(((DrawerLayout) screen.findViewById(R.id.drawerLayout)).isDrawerOpen(Gravity.END));

        // A section without sub-sections opens its articles.
        TestServer.waitFor(() -> MenuPagerFragment.cachedCategories != null);
        // Articles shows the page of server sections; position 1 is the second section, named as
        // asserted in the other test.
        screen.findViewById(R.id.mnuArticles).performClick();
        ListView list = articlesPage();
        // The row view is built through the adapter and handed to performItemClick with position 1
        // and id 1, which is what the list's item listener receives.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent articles = nextScreen();
        assertEquals(ArticlesActivity.class.getName(), articles.getComponent().getClassName());
        assertEquals("مطبخ رمضان", ((ArticleCate) articles.getParcelableExtra("extra.cateogry")).getName());
    }

    @Test
    public void showcaseTipsShowOneAfterAnotherOnce() throws Exception {
        RecipesListActivity list = Robolectric.buildActivity(RecipesListActivity.class).setup().get();
        // The tip is read only after idling, so anything the screen posted to the main thread
        // while starting has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(list.getString(R.string.recipes_list_toggle_view_title), tip(list));
        // Each click on the showcase button moves to the next tip; after the second click the
        // showcase view is removed.
        list.findViewById(R.id.showcase_button).performClick();
        assertEquals(list.getString(R.string.recipes_list_menu_view_title), tip(list));
        list.findViewById(R.id.showcase_button).performClick();
        assertNull(list.findViewById(R.id.showcase));

        // A second screen built in the same test shows no tip, so the fact that the tips were seen
        // outlives the first activity instance.
        list = Robolectric.buildActivity(RecipesListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(list.findViewById(R.id.showcase));
    }

    static String tip(RecipesListActivity list) {
        return ((TextView) list.findViewById(R.id.showcase_title)).getText().toString();
    }

    Intent nextScreen() {
        return shadowOf(screen).getNextStartedActivity();
    }

    ListView articlesPage() {
        // Only called after the Articles item was clicked; articlesFragment's getView() is used
        // directly, so that fragment's view must already exist.
        MenuPagerFragment menu = (MenuPagerFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frmSideMenu);
        return (ListView) menu.articlesFragment.getView().findViewById(R.id.lstCates);
    }


    @After
    public void tearDown() {
        // Destroys the script's process; without it, every test would leave a Python server
        // running.
        server.stop();
    }

    @Test
    public void menuButtonOpensMenuAndArticlesListsServerSections() throws Exception {
        // The header's menu button.
        screen.onClickMenu(null);
        assertTrue(((DrawerLayout) screen.findViewById(R.id.drawerLayout)).isDrawerOpen(Gravity.END));
        // Signed out: the sign-in item shows, the account items do not.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noUserSection).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.userSection).getVisibility());

        // The sections were asked for once, when the menu was built; Articles opens their page.
        TestServer.waitFor(() -> MenuPagerFragment.cachedCategories != null);
        screen.findViewById(R.id.mnuArticles).performClick();
        ListView list = articlesPage();
        // The server supplies two sections: the first is checked through the adapter's data
        // object, the second through the tvName text of its rendered row.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("صحة وتغذية", ((ArticleCate) list.getAdapter().getItem(0)).getName());
        assertEquals("مطبخ رمضان", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tvName)).getText().toString());
        // A null method counts requests of any method; exactly one shows that opening Articles
        // reused cachedCategories instead of asking again.
        assertEquals(1, server.count(null, "articles/sections"));

        // Bookmarks, the questions list (Ask) and the timer, with empty fields.
        screen.findViewById(R.id.mnuBookmarks).performClick();
        assertEquals(BookmarksActivity.class.getName(), nextScreen().getComponent().getClassName());
        screen.findViewById(R.id.mnuAskAlvovo).performClick();
        assertEquals(QuestionsActivity.class.getName(), nextScreen().getComponent().getClassName());
        screen.findViewById(R.id.mnuTimer).performClick();
        Intent timer = nextScreen();
        assertEquals(TimerActivity.class.getName(), timer.getComponent().getClassName());
        assertNull(timer.getExtras());
    }
}

/*
 * Base activity for the app's screens. setContentView wraps each screen's layout in a shared frame
 * holding a header container, a content frame and an end-side drawer with the side menu fragment;
 * when a subclass opts out, the drawer is removed. Overridable flags choose full screen,
 * swipe-enabled drawer, header above or over content, and whether a drawer exists. While resumed
 * it listens for push messages and shows them in a dialog, and after creation it walks through the
 * showcase tips one at a time. It also implements the side menu's actions, routing each
 * destination to its screen and closing the drawer.
 */
package com.dalvovex.alvovo.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvovo.auth.ArticleClient;
import com.alvovo.details.AdCloseCallback;
import com.alvovo.details.BaseActivity;
import com.alvovo.models.ArticleCate;
import com.alvovo.showcaseview.ShowcaseInfo;
import com.app.drawable.StringIds;
import com.app.drawable.ViewIds;
import com.belbelia.typeface.KeyboardUtils;
import com.dalvovex.alvovo.AboutActivity;
import com.dalvovex.alvovo.AccountActivity;
import com.dalvovex.alvovo.ArticlesActivity;
import com.dalvovex.alvovo.BookmarksActivity;
import com.dalvovex.alvovo.FavoritesListActivity;
import com.dalvovex.alvovo.LoginActivity;
import com.dalvovex.alvovo.QuestionsActivity;
import com.dalvovex.alvovo.RamadanHomeActivity;
import com.dalvovex.alvovo.TimerActivity;
import com.dalvovex.alvovo.sidemenu.MenuActions;
import com.dalvovex.alvovo.sidemenu.MenuDestination;
import com.dalvovex.alvovo.push.PushReceiver;
import com.dalvovex.alvovo.sidemenu.MenuPagerFragment;
import com.manalalalem.R;
import com.tracking.errors.ErrorTracker;

/**
 * Base of the app's screens: the header from createHeaderView() above (or over) the content, the
 * side menu in a drawer, and the showcase tips from createShowcase().
 */
public class DrawerActivity extends BaseActivity implements MenuActions {

    /**
     * The base layout's drawer. It is null before setContentView and after setContentView removes
     * it; every method that uses it checks for null.
     */
    private DrawerLayout drawerLayout;

    /** Hides the status bar. */
    protected boolean isFullScreen() {
        return false;
    }

    /** Lets the side menu open with a swipe; the menu button opens it in any case. */
    protected boolean isDrawerEnabled() {
        return false;
    }

    /** True: the header sits above the content; false: it lies over the content's top. */
    protected boolean useActionBar() {
        return true;
    }

    /** Hosts the side menu. */
    protected boolean useDrawer() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isFullScreen is asked here during creation, so an override must not depend on state a
        // subclass sets after calling super.onCreate.
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Puts the screen's layout in the content frame, the header in the container that
     * hideView()/showView() move, and the side menu in the drawer.
     */
    @Override
    public void setContentView(int layoutResID) {
        // The base layout is always inflated in place of the id passed in; that id is inflated
        // into the base layout's content frame below.
        super.setContentView(R.layout.activity_alvovo_base);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        container = (ViewGroup) findViewById(R.id.frmHeader);
        ViewGroup contents = (ViewGroup) findViewById(R.id.frmContent);
        View header = createHeaderView();
        if (header != null) {
            container.addView(header);
            if (useActionBar()) {
                // Padding is added only when a header exists, so a screen without a header starts
                // at the top whatever useActionBar returns.
                contents.setPadding(0, getActionBarSize(), 0, 0);
            }
        }
        // Inflated into the content frame after any header padding is set, and attached to it.
        getLayoutInflater().inflate(layoutResID, contents);

        if (useDrawer()) {
            // Locked closed stops the swipe but still lets openDrawer from code work, which is how
            // the menu key opens it.
            drawerLayout.setDrawerLockMode(isDrawerEnabled() ? DrawerLayout.LOCK_MODE_UNLOCKED
                    : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            // The menu fragment is added only when none exists, so a fragment the fragment manager
            // restored after recreation is kept and not stacked.
            if (getSupportFragmentManager().findFragmentById(R.id.frmSideMenu) == null) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frmSideMenu, MenuPagerFragment.newInstance()).commit();
            }
        } else {
            // Without a side menu the drawer layout is left out, so a screen sized to its content
            // (SearchArgsActivity's panel) measures like any other view.
            ViewGroup parent = (ViewGroup) drawerLayout.getParent();
            // The drawer layout's first child is the main frame, and it takes the drawer layout's
            // place in the parent.
            View frame = drawerLayout.getChildAt(0);
            // The frame must be detached from the drawer layout first; otherwise addView throws
            // IllegalStateException because the child already has a parent.
            drawerLayout.removeView(frame);
            parent.removeView(drawerLayout);
            parent.addView(frame);
            // From here on, onMenuKey, onBackPressed and hideOverlay see null and skip the drawer.
            drawerLayout = null;
        }
    }

    /** Claims a push alert that arrives while this screen is in front, and shows it here. */
    private final BroadcastReceiver pushMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The result code set here is what the receivers after this one see in an ordered
            // broadcast.
            setResultCode(RESULT_OK);
            // The dialog appears only while resumed and does not finish the screen when dismissed.
            showMessageDialog(intent.getStringExtra("extra.parseMEssage"), false);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Registration here is paired with unregistration in onPause, so messages arrive only
        // while the screen is in front; the pair must stay balanced or unregisterReceiver throws.
        PushReceiver.registerMessageReceiver(this, pushMessageReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(pushMessageReceiver);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // After the first layout, so the tip can find its target on screen.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                showNextShowcase();
            }
        });
    }

    /** Shows the next tip of createShowcase(); its button closes it and shows the one after. */
    private void showNextShowcase() {
        // A null from createShowcase, or a finishing screen, ends the chain of tips.
        ShowcaseInfo info = createShowcase();
        if (info == null || isFinishing()) {
            return;
        }
        final FrameLayout root = (FrameLayout) findViewById(android.R.id.content);
        // Inflated against the content root only for its layout params; addView at the end
        // attaches it.
        final View showcase = getLayoutInflater().inflate(R.layout.showcase, root, false);
        ((TextView) showcase.findViewById(R.id.showcase_title)).setText(info.getTitleText());
        ((TextView) showcase.findViewById(R.id.showcase_text)).setText(info.getContentText());
        Point position = info.getPosition();
        View target = findViewById(info.getTargetId());
        // An explicit position wins; otherwise the tip sits just below its target. For example, a
        // target at window y 120 with height 48 gives y 168. With neither, the tip keeps its
        // layout position.
        if (position == null && target != null) {
            int[] xy = new int[2];
            target.getLocationInWindow(xy);
            position = new Point(xy[0], xy[1] + target.getHeight());
        }
        if (position != null) {
            // Only the vertical offset is applied.
            showcase.findViewById(R.id.showcase).setTranslationY(position.y);
        }
        showcase.findViewById(R.id.showcase_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current tip is removed before the next is asked for, so at most one tip is
                // on screen.
                root.removeView(showcase);
                showNextShowcase();
            }
        });
        root.addView(showcase);
    }

    /** The menu key opens or closes the side menu. */
    @Override
    protected void onMenuKey() {
        // Screens without a drawer ignore the menu key.
        if (drawerLayout == null || !useDrawer()) {
            return;
        }
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            // Both close and open run without animation, because of the false argument.
            drawerLayout.closeDrawer(Gravity.END, false);
        } else {
            drawerLayout.openDrawer(Gravity.END, false);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open menu and is consumed; the normal back action runs only when
        // the menu is closed.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END, false);
            return;
        }
        super.onBackPressed();
    }

    /** Closes the side menu. */
    public void hideOverlay() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(Gravity.END, false);
        }
    }

    @Override
    protected boolean shouldShowInterstitial() {
        // Returns true for every screen based on this class unless a subclass overrides it.
        return true;
    }

    /** Runs the action after the interstitial, or at once when no ad is loaded. */
    public void runAction(AdCloseCallback action) {
        showInterstitial(action);
    }

    protected void logException(Throwable error) {
        ErrorTracker.logException(error);
    }

    /** Lays the content out again (the home screen calls it when a scroll starts and stops). */
    public void refreshLayout() {
        findViewById(R.id.frmContent).requestLayout();
    }

    /** Shakes the header's menu button, e.g. after a recipe went into the recipe box. */
    public void shakeMenuButton() {
        // A header without a menu button makes this do nothing.
        View menu = findViewById(ViewIds.ab_vMenu);
        if (menu != null) {
            KeyboardUtils.startAnimation(menu, R.anim.shake_once);
        }
    }

    public void hideHeader() {
        hideView();
    }

    public void showHeader() {
        showView();
    }

    public void showMessageDialog(Object message, boolean finishOnDismiss) {
        // Messages are dropped, not queued, while the screen is not resumed.
        if (resumed) {
            // The title is the app name and the single button is OK; finishOnDismiss is passed
            // through.
            showDialog(StringIds.app_name, message, StringIds.dlg_btn_ok, finishOnDismiss);
        }
    }

    /** Called from a header's search button (android:onClick); screens with a search override it. */
    public void onClickSearch(View view) {
    }

    public void onShareStarted() {
    }

    public void onShareFinished() {
    }

    @Override
    public void onCategorySelected(ArticleCate cate) {
        // The article list is started first, and then the menu closes.
        ArticlesActivity.start(this, cate);
        hideOverlay();
    }

    /** Routes a side-menu item to its screen or action, then closes the menu. */
    @Override
    public void onMenuItemClick(MenuDestination md, View source) {
        // Every case except Articles breaks to hideOverlay below, so the menu closes after the
        // action.
        switch (md) {
            case Home:
                RamadanHomeActivity.start(this);
                break;
            case Signin:
                LoginActivity.start(this);
                break;
            case Account:
                AccountActivity.start(this);
                break;
            case RecipesBox:
                FavoritesListActivity.start(this);
                break;
            case Articles:
                // The menu opens the sections itself once they are loaded; until then ask again.
                new ArticleClient(this).loadSections(
                        (MenuPagerFragment) getSupportFragmentManager().findFragmentById(R.id.frmSideMenu));
                // Returns instead of breaking, so the drawer stays open while the sections load.
                return;
            case Bookmarks:
                BookmarksActivity.start(this);
                break;
            case AskAlvovo:
                // The questions list; its header's ask button opens AskAlvovo.
                QuestionsActivity.start(this);
                break;
            case Timer:
                // Without extras the timer opens with empty fields.
                startActivity(new Intent(this, TimerActivity.class));
                break;
            case About:
                AboutActivity.start(this);
                break;
            case Rate:
                // Rate and contact actions receive the clicked menu view as their source.
                onClickRate(source);
                break;
            case Advertise:
            // Advertise and Contact share the contact action.
            case Contact:
                onClickContact(source);
                break;
        }
        hideOverlay();
    }

    @Override
    public void onBackClicked() {
        // The menu's back control only closes the drawer; the screen itself stays open.
        hideOverlay();
    }
}

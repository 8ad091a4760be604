/*
 * Displays one article. The Article passed in the intent is bound at once, and unless the screen
 * was opened from bookmarks, ArticleClient fetches a fresh copy whose onArticle callback binds it
 * again. bindArticle fills the title and counts, puts a YouTube fragment or an image fragment into
 * the media area, and loads the body HTML into the WebView. Scrolling fades the share menu and
 * moves the pinned bar, and the share callbacks post to Facebook, Twitter or WhatsApp using the
 * last bound article.
 */
package com.dalvovex.alvovo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.animation.view.ViewAnimator;
import com.dalvovex.alvovo.core.DrawerActivity;
import com.dalvovex.alvovo.menus.ShareArticleMenu;
import com.dalvovex.alvovo.menus.ShareActionListener;
import com.dalvovex.alvovo.web.WebViewLoader;
import com.facebook.share.model.ShareLinkContent;
import com.belbelia.api.ApiResult;
import com.alvovo.auth.ArticleClient;
import com.alvovo.auth.ArticleDetailCallback;
import com.alvovo.details.AdViewLifecycle;
import com.alvovo.models.Article;
import com.alvovo.models.Image;
import com.alvovo.storage.BookmarkStore;
import com.alvovo.ui.ImageListener;
import com.alvovo.ui.YouTubeVideoFragment;
import com.alvovo.ui.ArticleImageFragment;
import com.alvovo.ui2.FileSharer;
import com.alvovo.ui2.NumberFormatter;
import com.alvovo.views.ObservableScrollView;
import com.alvovo.views.ScrollListener;
import com.manalalalem.R;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.io.IOException;

import org.json.JSONException;

public class ArticleDetailsActivity extends DrawerActivity implements ShareActionListener, ArticleDetailCallback, ImageListener, ScrollListener
{

    /**
     * Kept as a field because the Twitter sign-in result arrives through onActivityResult and must
     * reach the same client that started authorize.
     */
    private TwitterAuthClient twitterLogin = new TwitterAuthClient();
    /**
     * Height of the media area in pixels. It is read from resources in onCreate and set to 0 by
     * collapseMediaContainer, after which the scroll and layout maths treat the area as gone.
     */
    private float imageHeight;
    private WebView webView;
    private View mediaContainer;
    private TextView titleView;
    private TextView viewCountView;
    private ShareArticleMenu shareMenu;
    ObservableScrollView scrollView;

    ArticleClient presenter;
    private View pinnedView;
    private float pinnedHeight;
    /**
     * The media fragment from the last bind, or null when the article had neither video nor image.
     * onScrollChanged moves the pinned bar only when this is an ArticleImageFragment.
     */
    private Fragment fragment;
    private AdViewLifecycle adHelper;
    /**
     * Replaced on every bind, so sharing and bookmarking use the latest copy.
     */
    private Article article;
    private com.facebook.share.widget.ShareDialog facebookShare;

    public static void start(Context context, Article article)
    {
        Intent intent = new Intent(context, ArticleDetailsActivity.class);
        intent.putExtra("article", article);
        context.startActivity(intent);
    }
    /**
     * Same as start, but flags the article as coming from bookmarks, so onCreate binds the stored
     * copy and skips the network load.
     */
    public static void startBookmarked(Context context, Article article)
    {
        Intent intent = new Intent(context, ArticleDetailsActivity.class);
        intent.putExtra("article", article);
        intent.putExtra("bookmarked", true);
        context.startActivity(intent);
    }

    @Override
    protected boolean shouldHandleMenuKey()
    {
        return false;
    }

    @Override
    protected View createHeaderView()
    {
        return LayoutInflater.from(this).inflate(R.layout.ab_details, null, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // set the content view
        setContentView(R.layout.activity_article_details);

        presenter = new ArticleClient(this);

        Bundle args = getIntent().getExtras();
        scrollView = (ObservableScrollView) findViewById(R.id.scrollView);
        scrollView.setOnScrollChangedListener(this);

        shareMenu = (ShareArticleMenu) findViewById(R.id.vShareMenu);
        shareMenu.setShareHost(this);

        webView = (WebView) findViewById(R.id.wvArticle);
        titleView = (TextView) findViewById(R.id.tvArticleTitle);
        viewCountView = (TextView) findViewById(R.id.tvArticleViewCount);

        // The bookmark icon starts out selected when this article is already in the store.
        article = args.getParcelable("article");
        boolean bookmarked = args.getBoolean("bookmarked", false);
        findViewById(R.id.ab_vBookmark).setSelected(new BookmarkStore(this).contains(article));
        mediaContainer = findViewById(R.id.frmMediaContainer);
        pinnedView = findViewById(R.id.pinnedView);
        imageHeight = getResources().getDimension(R.dimen.details_image_height);
        pinnedHeight = getResources().getDimension(R.dimen.pinnedViewHeight);


        webView.getSettings().setJavaScriptEnabled(true);


        // Both paths bind the copy from the intent. Only a non-bookmarked article is also reloaded
        // from the server by its id.
        if (!bookmarked)
        {
            bindArticle(article);
            presenter.loadArticle(article.getId(), this);
        }
        else
        {
            bindArticle(article);
        }

        if (savedInstanceState == null)
        {
            Intent pushIntent = args.getParcelable("push_intent");
        }

        View adViewView = findViewById(R.id.refreshableAdView);
        // The ad helper is prepared here, started in onResume, refreshed in onPause and stopped in
        // onDestroy.
        adHelper = new AdViewLifecycle(adViewView);
        adHelper.prepare();

        facebookShare = new com.facebook.share.widget.ShareDialog(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        adHelper.start();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        adHelper.refresh();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        adHelper.stop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the Twitter client so that an authorize flow started in
        // onTwitterShare can complete.
        twitterLogin.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onArticle(Article model, ApiResult result)
    {
        if (!result.isSuccessful())
        {
            showError(getString(R.string.err_download_details));
        }
        else
        {
            bindArticle(model);
        }
    }


    private void bindArticle(Article model)
    {
        // Binding is skipped entirely while resumed is false, and the model is not kept for a
        // later bind.
        if (!resumed)
        {
            return;
        }

        fragment = null;
        article = model;
        SpannableString span = new SpannableString(model.getTitle());
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, span.length(), 0);
        titleView.setText(span);

        viewCountView.setText(getString(R.string.fmt_view_counts, NumberFormatter.format(model.getViews(), 2)));
        // A zero count becomes an empty string, so the share button shows no number instead of
        // "0".
        shareMenu.setFacebookShareCount(model.getLikeCount() == 0 ? "" : NumberFormatter.format(model.getLikeCount()));
        shareMenu.setTwitterShareCount(model.getCommentCount() == 0 ? "" : NumberFormatter.format(model.getCommentCount()));
        shareMenu.setWhatsAppShareCount(model.getShareCount() == 0 ? "" : NumberFormatter.format(model.getShareCount()));

        // A video takes priority over an image.
        if (model.hasVideo())
        {
            fragment = YouTubeVideoFragment.newInstance(model.getVideo().getUrl());
            findViewById(R.id.frmVideoContainer).setVisibility(View.VISIBLE);
            findViewById(R.id.frmMediaContainer).setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // With a video, the web view is pushed below the media area and the pinned bar. For
            // example, a 480 px image height and a 96 px pinned height give a top margin of 576
            // px.
            params.topMargin = ((int) imageHeight) + (int)pinnedHeight;
            webView.setLayoutParams(params);

            getSupportFragmentManager().beginTransaction().replace(R.id.frmVideoContainer, fragment, "article").commit();
            // Runs the replace immediately instead of on a later message-loop pass, so the
            // fragment is attached before this method continues.
            getSupportFragmentManager().executePendingTransactions();
            findViewById(R.id.ab_shadow).setVisibility(View.GONE);

        }
        else if (model.hasImage() && findViewById(R.id.frmMediaContainer).getVisibility() != View.GONE)
        {
            // This branch runs only while the media container is not GONE. Once
            // collapseMediaContainer has hidden it, later binds add no image fragment.
            fragment = ArticleImageFragment.newInstance(model);
            findViewById(R.id.frmMediaContainer).setVisibility(View.VISIBLE);
            findViewById(R.id.frmVideoContainer).setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction().replace(R.id.frmMediaContainer, fragment, "article").commit();
            getSupportFragmentManager().executePendingTransactions();
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // The body HTML is loaded again on each bind, so a reload replaces the earlier content.
        WebViewLoader.loadHtml(webView, model.getContent());
    }



    @Override
    public void onClickMenu(View view)
    {
        shareMenu.slideIn();
    }

    @Override
    public void onShareStarted()
    {

    }

    @Override
    public void onShareFinished()
    {

    }

    /**
     * Any scroll fades the share menu. With an image fragment, the limit is the image height minus
     * the bar's height. For example, a 480 px image and a 96 px bar give a limit of 384: y = 100
     * passes -100 to translateBy, y = 400 translates the bar to 0, and y = 384 matches neither
     * branch, so the bar stays where it is.
     */
    @Override
    public void onScrollChanged(int y)
    {
        fadeOutShareMenu();
        if (fragment instanceof ArticleImageFragment)
        {

            if (y < (imageHeight - pinnedView.getHeight()))
            {
                ViewAnimator.translateBy(pinnedView, -y);
            } else if (y > (imageHeight - pinnedView.getHeight()))
            {
                ViewAnimator.translateTo(pinnedView, 0);
            }
        }
    }

    private void fadeOutShareMenu()
    {
        shareMenu.fadeOut();
    }

    public void onClickBookmark(View view)
    {
        // A tap adds the article, or removes it when it is bookmarked already.
        try
        {
            BookmarkStore store = new BookmarkStore(this);
            if (store.contains(article))
                store.remove(article);
            else
                store.add(article);
            // The icon state is read back from the store after the change, so it matches what was
            // saved.
            view.setSelected(store.contains(article));
        }
        catch (IOException | JSONException e)
        {
            // A storage or JSON failure shows its message, and the icon keeps its previous state.
            showError(e.getMessage());
        }
    }

    @Override
    public void onFacebookShare()
    {
        clearPendingState();

        // Nothing happens when the Facebook dialog cannot show link content.
        if (com.facebook.share.widget.ShareDialog.canShow(ShareLinkContent.class))
        {
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(article.getUrl()))
                    .setContentTitle(article.getTitle())
                    .setImageUrl(Uri.parse(article.getImage().getUrl()))
                    .build();
            facebookShare.show(content);
        }

    }

    private void clearPendingState()
    {
    }

    @Override
    public void onTwitterShare()
    {
        String status = article.getTitle() + " " + article.getUrl();
        // When this returns non-null the tweet is posted at once. Otherwise the busy state is
        // shown and authorization runs first, with the text carried by ArticleTwitterLoginCallback.
        if (Twitter.getSessionManager().getActiveSession() != null)
            postTweet(status);
        else
        {
            showBusy();
            twitterLogin.authorize(this, new ArticleTwitterLoginCallback(this, status));
        }
    }

    /**
     * Posts the text as a status update through the Twitter API client, and ArticleTweetCallback
     * receives the outcome.
     */
    private void postTweet(String status)
    {
        Twitter.getApiClient()
                .getStatusesService().update(status, null, false, null, null, null, false, false, new ArticleTweetCallback(this));
    }

    @Override
    public void onWhatsAppShare()
    {
        FileSharer.shareText(this, getString(R.string.fmt_share, article.getTitle(), article.getUrl()));
    }

    @Override
    public void onDismiss()
    {

    }

    @Override
    public void onImageClick(Image image)
    {
        ViewImageActivity.startImage(this, image);
    }

    /**
     * Hides the media area for good. imageHeight drops to 0, so onScrollChanged(0) reruns the
     * pinned-bar logic against a negative limit and snaps the bar to 0 when an image fragment is
     * bound. The title's top margin becomes the pinned height, which places the title just below
     * the bar.
     */
    @Override
    public void collapseMediaContainer()
    {
        findViewById(R.id.frmMediaContainer).setVisibility(View.GONE);
        imageHeight = 0;
        scrollView.smoothScrollBy(0, 0);
        onScrollChanged(0);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
        if (params != null)
            params.topMargin = (int) pinnedHeight;
        titleView.invalidate();
        
        new Handler().post(new NoOpRunnable(this));
    }
}

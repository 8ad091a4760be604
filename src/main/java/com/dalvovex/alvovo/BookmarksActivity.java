/*
 * Lists saved bookmarks using the same ArticleListFragment as the category screens, created here
 * with a null category. Each page request loads the whole store asynchronously through
 * BookmarkStore. onResult hands the list over as the only page and marks it complete so no further
 * pages are requested. Tapping an article opens it in bookmarked mode, which skips the server
 * reload.
 */
package com.dalvovex.alvovo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dalvovex.alvovo.core.DrawerActivity;
import com.alvovo.details.AdViewLifecycle;
import com.alvovo.details.AdController;
import com.alvovo.models.Article;
import com.alvovo.models.ArticleCate;
import com.alvovo.storage.ArticlesCallback;
import com.alvovo.storage.BookmarkStore;
import com.alvovo.ui.ArticleListFragment;
import com.alvovo.ui.ArticleListener;
import com.manalalalem.R;

import java.util.List;

public class BookmarksActivity extends DrawerActivity implements ArticleListener, ArticlesCallback
{

    private BookmarkStore presenter;
    ArticleListFragment fragment;
    /**
     * Declared as AdController but holds an AdViewLifecycle, which is started on resume, refreshed
     * on pause and stopped on destroy.
     */
    private AdController adHelper;

    public static final void start(Context context)
    {
        Intent intent = new Intent(context, BookmarksActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected View createHeaderView()
    {
        LayoutInflater inflater = getLayoutInflater();
        return inflater.inflate(R.layout.ab_bookmarks, null, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // set the content view
        setContentView(R.layout.activity_bookmarks);

        presenter = new BookmarkStore(this);

        // After recreation the fragment is found again by its "Articles" tag.
        if (savedInstanceState == null)
        {
            fragment = ArticleListFragment.newInstance((ArticleCate) null);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, "Articles").commit();
        }
        else
        {
            fragment = (ArticleListFragment) getSupportFragmentManager().findFragmentByTag("Articles");
        }

        View adViewView = findViewById(R.id.refreshableAdView);
        adHelper = new AdViewLifecycle(adViewView);
        adHelper.prepare();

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
    public void onPageRequested(int page)
    {
        // The page number is not used, and each request reads all bookmarks.
        presenter.loadAsync(this);
    }

    @Override
    public void onArticleClicked(Article article)
    {
        ArticleDetailsActivity.startBookmarked(this, article);
    }

    @Override
    public void onResult(List<Article> articles, Exception error)
    {
        // The list is passed in with hasMore false, and no-more-items is also set, so the fragment
        // stops asking for pages.
        if (fragment != null)
        {
            fragment.onArticlesLoaded(articles, false);
            fragment.setNoMoreItems(true);
        }
    }

}

/*
 * Lists the articles of one category. The category arrives as an intent extra, and the
 * ArticleListFragment asks for pages through onPageRequested. ArticleClient loads each page, and
 * onArticles hands it back to the fragment along with its has-more flag. Tapping an article opens
 * its details screen.
 */
package com.dalvovex.alvovo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalvovex.alvovo.core.DrawerActivity;
import com.belbelia.api.ApiResult;
import com.alvovo.auth.ArticleClient;
import com.alvovo.auth.ArticleListCallback;
import com.alvovo.details.AdViewLifecycle;
import com.alvovo.models.Article;
import com.alvovo.models.ArticleCate;
import com.alvovo.ui.ArticleListFragment;
import com.alvovo.ui.ArticleListener;
import com.manalalalem.R;

import java.util.ArrayList;

public class ArticlesActivity extends DrawerActivity implements ArticleListCallback, ArticleListener
{
    /**
     * Holds this screen's category only while the screen is resumed: it is set in onResume and
     * cleared in onPause, and is null at other times.
     */
    public static ArticleCate currentCategory = null;

    ArticleCate category;
    ArticleClient presenter;
    private AdViewLifecycle adHelper;

    ArticleListFragment fragment;

    public static void start(Context context, ArticleCate category)
    {
        Intent intent = new Intent(context, ArticlesActivity.class);
        // This key must match the one onCreate reads back.
        intent.putExtra("extra.cateogry", category);
        context.startActivity(intent);
    }



    @Override
    protected View createHeaderView()
    {
        return getLayoutInflater().inflate(R.layout.ab_articles, null, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // set the content view
        setContentView(R.layout.activity_main);

        presenter = new ArticleClient(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null)
            category = (ArticleCate) extras.get("extra.cateogry");


        // A recreated activity reuses the fragment restored under "ArticlesFrg" instead of adding
        // another one.
        if (savedInstanceState == null)
        {
            fragment = ArticleListFragment.newInstance(category);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, "ArticlesFrg").commit();
        }
        else
        {
            fragment = (ArticleListFragment) getSupportFragmentManager().findFragmentByTag("ArticlesFrg");
        }

        TextView tvTitle = (TextView) findViewById(R.id.ab_tvTitle);
        tvTitle.setText(category.getName());

        // The ad helper is prepared here, started on resume, refreshed on pause and stopped on
        // destroy.
        View adViewView = findViewById(R.id.refreshableAdView);
        adHelper = new AdViewLifecycle(adViewView);
        adHelper.prepare();

    }


    @Override
    protected void onResume()
    {
        super.onResume();
        adHelper.start();
        currentCategory = category;
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        adHelper.refresh();
        currentCategory = null;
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
        presenter.loadArticles(category, page, this);
    }

    @Override
    public void onArticleClicked(Article article)
    {
        ArticleDetailsActivity.start(this, article);
    }

    @Override
    public void onArticles(ArrayList<Article> model, ApiResult result, boolean hasMore)
    {
        // If the lookup by tag after recreation found no fragment, the field is null and the
        // loaded page is dropped.
        if (fragment != null)
            fragment.onArticlesLoaded(model, hasMore);
    }
}

/*
 * Lets ArticleListFragment hand paging and article taps to its host activity.
 */
package com.alvovo.ui;

import com.alvovo.models.Article;

/**
 * Host of ArticleListFragment: it loads the requested page and opens the tapped article.
 */
public interface ArticleListener {
    void onPageRequested(int page);

    void onArticleClicked(Article article);
}

/*
 * Holds the thumbnail, title and view-count views of one article row, and remembers the last
 * article and position it showed, so that bind can skip repeat work for the same pair.
 */
package com.alvovo.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.drawable.R;
import com.alvovo.models.Article;
import com.alvovo.ui2.ImageLoader;
import com.alvovo.ui2.NumberFormatter;

class ArticleViewHolder
{
    final ArticleAdapter adapter;
    ImageView thumbnail;
    TextView title;
    TextView viewCount;
    int position;
    Article article;

    ArticleViewHolder(ArticleAdapter adapter, View v)
    {
        this.adapter = adapter;
        // -1 matches no list position, so the first bind call always runs in full.
        position = -1;
        thumbnail = (ImageView) v.findViewById(R.id.imgArticleThumb);
        title = (TextView) v.findViewById(R.id.tvArticleTitle);
        viewCount = (TextView) v.findViewById(R.id.tvArticleViewCount);
    }

    void bind(final Article article, int pos)
    {
        // A repeat call for the same article at the same position is skipped.
        if (pos != position || article != this.article)
        {
            // Without an image no load is started, and the thumbnail is cleared.
            if (article.getImage() != null)
            {
                ImageLoader.display(article.getImage().getUrl(), thumbnail);
            }
            else
            {
                ImageLoader.display(null, thumbnail);
            }
            // The bold span covers the whole title, from 0 to its length.
            SpannableString sTitle = new SpannableString(article.getTitle());
            sTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, sTitle.length(), 0);
            title.setText(sTitle);
            // The view count is formatted by NumberFormatter and then placed into the
            // fmt_view_counts string.
            viewCount.setText(adapter.getContext().getString(R.string.fmt_view_counts, NumberFormatter.format(article.getViews())));

            // Recorded only after binding, so the skip check in bind compares against what is
            // actually shown.
            position = pos;
            this.article = article;
        }
    }
}

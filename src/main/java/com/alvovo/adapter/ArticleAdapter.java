/*
 * Fills a list of articles. A row view is inflated only when none is recycled, and an
 * ArticleViewHolder kept in the view's tag does the binding, so the row's views are looked up only
 * once.
 */
package com.alvovo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.app.drawable.R;
import com.alvovo.models.Article;

import java.util.List;

public class ArticleAdapter extends ArrayAdapter<Article>
{

    public ArticleAdapter(Context context, List<Article> articles)
    {
        super(context, R.layout.item_article_content, articles);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            // The holder is stored in the tag so that recycled views skip the inflate and the
            // findViewById lookups.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_article_content, parent, false);
            convertView.setTag(new ArticleViewHolder(this, convertView));
        }

        // The holder decides itself whether this article needs rebinding.
        Article article = getItem(position);
        ((ArticleViewHolder) convertView.getTag()).bind(article, position);
        return convertView;
    }
}

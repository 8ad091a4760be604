/*
 * Shows a paged list of articles for one category, with the data supplied from outside.
 * showLoading asks the host activity, held as ArticleListener from onAttach to onDetach, for the
 * current page, and the activity later hands the results to onArticlesLoaded. The first page goes
 * to loadThumbnails, which starts image preloads and a delayed callback. Later pages are preloaded
 * and appended at once by appendArticles, which advances page. retry empties the adapter and
 * returns page to 1.
 */
package com.alvovo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.app.drawable.LayoutIds;
import com.app.drawable.ViewIds;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.belbelia.fragments.LoadingStateFragment;
import com.belbelia.views.ListViewWithPagination;
import com.belbelia.views.OnLoadMoreListener;
import com.alvovo.adapter.ArticleAdapter;
import com.alvovo.models.Article;
import com.alvovo.models.ArticleCate;

import java.util.ArrayList;
import java.util.List;

public class ArticleListFragment extends LoadingStateFragment implements
		AdapterView.OnItemClickListener, OnLoadMoreListener {

	private ArticleListener listener;

	private ArticleCate category;
	private ListViewWithPagination listView;
	private ArrayList<Article> articles = new ArrayList<Article>();

	private int page = 1;
	private ArticleAdapter adapter;

	private boolean loadingMore = false;

	/**
	 * The category travels in the arguments Bundle under "cate", so onCreate can read it back even
	 * when the system recreates the fragment.
	 */
	public static ArticleListFragment newInstance(ArticleCate cate) {
		ArticleListFragment fragment = new ArticleListFragment();
		Bundle args = new Bundle();
		args.putParcelable("cate", cate);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.category = getArguments().getParcelable("cate");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutIds.frg_articles_new, container,
				false);

		this.listView = (ListViewWithPagination) view
				.findViewById(ViewIds.lstArticles);

		// Kept when the view is made again, since page goes on from the articles it holds.
		if (this.adapter == null)
			this.adapter = new ArticleAdapter(getActivity(),
					new ArrayList<Article>());
		this.listView.setAdapter(adapter);

		this.listView.setOnLoadMoreListener(this);
		this.listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), false, true));
		this.listView.setOnItemClickListener(this);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Showing the loading state also requests the current page, so the first request goes out
		// as soon as the view exists.
		showLoading();
	}

	public void setNoMoreItems(boolean noMoreItems) {
		this.listView.setNoMoreItems(noMoreItems);
	}

	/**
	 * Handles one page of results. It does nothing when the fragment has no view or is detached. A null
	 * or empty list ends this load, is still passed to onDataLoaded, and leaves page unchanged.
	 */
	public void onArticlesLoaded(final List<Article> list, boolean hasMore) {
		if (getView() == null || getActivity() == null) {
			return;
		}

		// Set before the empty check, so an empty last page still marks the list as finished.
		this.listView.setNoMoreItems(!hasMore);

		if (list == null || list.size() == 0) {
			this.listView.finishLoading();
			loadingMore = false;

			this.onDataLoaded(list);

			return;
		}

		if (page == 1) {
			loadThumbnails(list);
		} else {
			for (Article article : list) {
				// An article without an image is preloaded with an empty string instead of
				// dereferencing null.
				String url = article.getImage() == null ? "" : article.getImage().getUrl();
				com.alvovo.ui2.ImageLoader.preload(url);
			}
			appendArticles(list);
		}
	}

	/**
	 * Example: a first page of 12 articles posts the callback for 5000 ms later and starts 12
	 * preloads, each with its own counter given limit 5; a page of 3 gives limit 3. All counters
	 * share the handler, the callback and the list.
	 */
	private void loadThumbnails(final List<Article> list) {
		// new Handler() binds to the calling thread's looper, so this must run on a thread that
		// has one, normally the main thread.
		Handler handler = new Handler();
		DeferredListCallback callback = new DeferredListCallback(this, list);

		handler.postDelayed(callback, 5000);
		// Reset before the preloads start, so no count from an earlier first page, such as one
		// loaded before retry, remains.
		finishedLoads = 0;

		int limit = Math.min(5, list.size());

		for (int i = 0; i < list.size(); i++) {
			Article article = list.get(i);
			String url = article.getImage() == null ? "" : article.getImage().getUrl();
			com.alvovo.ui2.ImageLoader.preload(url, new ImageLoadCounter(this, limit, handler,
					callback, list));
		}
	}

	int finishedLoads;

	/**
	 * Ignored when the fragment has no view or is detached. Otherwise it ends the loading state,
	 * advances page by one and appends the items to the adapter.
	 */
	final void appendArticles(final List<Article> list) {
		if (getView() == null || getActivity() == null) {
			return;
		}

		loadingMore = false;
		this.listView.finishLoading();

		this.onDataLoaded(list);

		page++;

		articles.addAll(list);

		for (Article item : list) {
			adapter.add(item);
		}

		adapter.notifyDataSetChanged();
	}

	@Override
	public void onLoadMore() {
		loadingMore = true;
		// Requests the page number that appendArticles has already advanced to, not page + 1.
		showLoading();
	}

	@Override
	public void retry() {
		// Reset before super.retry(), so any request made from there asks for page 1.
		page = 1;

		this.listView.setNoMoreItems(false);
		if (this.adapter != null) {
			this.adapter.clear();
			this.adapter.notifyDataSetChanged();
		}

		super.retry();
	}

	@Override
	public void showLoading() {
		super.showLoading();

		if (listener != null) {
			listener.onPageRequested(page);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement ArticleListener, or this cast throws ClassCastException
		// when the fragment attaches.
		listener = (ArticleListener) activity;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	public void onArticleSelected(Article article) {
		if (listener != null) {
			listener.onArticleClicked(article);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		Article article = (Article) adapterView.getAdapter().getItem(position);
		onArticleSelected(article);
	}

}

/*
 * ListView that asks a listener for more rows as the user scrolls near the bottom, and can show a
 * loading footer meanwhile. It installs PaginationScrollListener as the real scroll listener and
 * keeps any listener a caller sets in userScrollListener, so the internal listener can forward
 * events to it. The scroll listener clears canLoadMore before each request. The caller must then
 * call finishLoading when its page arrives, which hides the footer and allows the next request.
 * setNoMoreItems(true) stops requests, and that flag is kept across saving and restoring state.
 */
package com.belbelia.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.app.drawable.Anim;

public class ListViewWithPagination extends ListView {

    /**
     * Blocks onLoadMore from firing again while a request is in progress; only finishLoading sets
     * it back to true.
     */
    boolean canLoadMore = true;
    /**
     * While true, scrolling never triggers a load; this is the only pagination flag written to
     * saved state.
     */
    boolean noMoreItems;
    OnLoadMoreListener onLoadMoreListener;
    AbsListView.OnScrollListener userScrollListener;
    /**
     * Optional footer content; when set, it is wrapped and added as a footer, and the scroll
     * listener subtracts it from the item count.
     */
    View loadingView;
    Animation loadingAnimation;
    private AbsListView.OnScrollListener scrollListener = new PaginationScrollListener(this);
    private RelativeLayout footerContainer;
    private View animatedView;
    private int loadingFooterLayoutId;

    public ListViewWithPagination(Context context) {
        super(context);
        initialize();
    }

    public ListViewWithPagination(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ListViewWithPagination(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public int getLoadingFooterLayoutId() {
        return loadingFooterLayoutId;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer is added only here, as the adapter is attached, so loadingView must be
        // assigned before setAdapter for it to appear.
        if (loadingView != null) {
            footerContainer = new RelativeLayout(getContext());
            footerContainer.addView(loadingView);
            addFooterView(footerContainer);
        }

        super.setAdapter(adapter);
    }

    private void initialize() {
        this.loadingAnimation = AnimationUtils.loadAnimation(getContext(), Anim.aa_radar);
        // Calls the superclass setter directly because the override below only records the
        // caller's listener; field initializers have already run, so scrollListener is not null
        // here.
        super.setOnScrollListener(scrollListener);
    }

    public OnLoadMoreListener getOnLoadMoreListener() {
        return onLoadMoreListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Package-private so the scroll listener can call it at the same moment it fires onLoadMore.
     */
    final void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            if (animatedView != null) {
                animatedView.startAnimation(loadingAnimation);
            }
        }
    }

    /**
     * Until the owner of the load-more listener calls this, no further loads fire.
     */
    public void finishLoading() {
        hideLoading();
        canLoadMore = true;
    }

    public void setNoMoreItems(boolean noMoreItems) {
        this.noMoreItems = noMoreItems;
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener scrollListener) {
        // Leaves the internal listener in place; PaginationScrollListener forwards both scroll
        // callbacks to this one.
        this.userScrollListener = scrollListener;
    }

    public int getScroll() {
        return super.computeVerticalScrollOffset();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // Save instance state
        Parcelable instState = super.onSaveInstanceState();
        bundle.putParcelable("instanceState", instState);

        // Only noMoreItems is saved next to the parent state, so canLoadMore returns to its
        // initial true in a newly created view.
        bundle.putBoolean("stateToSave", noMoreItems);

        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        Parcelable instState = state;

        // A state that is not a Bundle is passed straight to the superclass and leaves noMoreItems
        // unchanged.
        if (state instanceof Bundle) {
            // Retrieve instance state
            // Init instance vars using stateToSave from bundle
            Bundle bundle = (Bundle) state;
            noMoreItems = bundle.getBoolean("stateToSave");
            instState = bundle.getParcelable("instanceState");
        }

        super.onRestoreInstanceState(instState);
    }
}

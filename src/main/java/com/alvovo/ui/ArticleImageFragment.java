/*
 * Builds a center-cropped ImageView in code for the Article passed through its arguments, and
 * loads the image URL into it with itself as the loading listener. Taps and collapse requests go
 * to the activity only when it implements ImageListener. Collapse happens in two places: right
 * after view creation for an article without an image, and in onLoadingFailed.
 */
package com.alvovo.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.alvovo.models.Article;
import com.alvovo.ui2.ImageLoader;

/**
 * The article's header image. A tap opens it through the host's ImageListener; an article
 * without an image, or an image that fails to load, collapses the host's image area.
 */
public class ArticleImageFragment extends Fragment implements View.OnClickListener, ImageLoadingListener {

    private Article article;

    public static Fragment newInstance(Article article) {
        ArticleImageFragment fragment = new ArticleImageFragment();
        Bundle args = new Bundle();
        args.putParcelable("article", article);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The article comes back from the arguments newInstance stored, so every view creation,
        // including one after the fragment is recreated, sees the same parcel.
        article = getArguments().getParcelable("article");
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(this);
        return imageView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (article.hasImage()) {
            ImageLoader.display(article.getImage().getUrl(), (ImageView) view, this);
        } else {
            collapse();
        }
    }

    private void collapse() {
        // A host that does not implement ImageListener is left as it is, so collapse requests and
        // taps are dropped there.
        if (getActivity() instanceof ImageListener) {
            ((ImageListener) getActivity()).collapseMediaContainer();
        }
    }

    @Override
    public void onClick(View v) {
        // Checking hasImage keeps taps on a view with no image from reaching the host.
        if (article.hasImage() && getActivity() instanceof ImageListener) {
            ((ImageListener) getActivity()).onImageClick(article.getImage());
        }
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        collapse();
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    /**
     * Only a failed load collapses; a cancelled load leaves the image area as it is.
     */
    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}

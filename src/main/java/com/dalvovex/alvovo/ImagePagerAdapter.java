/*
 * Feeds a ViewPager one page for each Image in the owning activity's photos list. instantiateItem
 * inflates a page, loads the image into it, tags the page view with its Image and returns that
 * same Image as the page key. isViewFromObject and destroyItem both find a page by that tag, so
 * the tag and the returned key must stay the same object. Touches on every page go to the
 * activity, which is the touch listener.
 */
package com.dalvovex.alvovo;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvovo.models.Image;
import com.manalalalem.R;
import com.ortiz.touch.TouchImageView;

import java.util.ArrayList;

/*package*/ class ImagePagerAdapter extends PagerAdapter {

    final ViewImageActivity activity;

    /**
     * Views whose zoom recycleViews resets; the list is emptied after each pass.
     */
    private ArrayList<TouchImageView> views = new ArrayList<TouchImageView>();

    ImagePagerAdapter(ViewImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Uses equals on the tag, so two Image objects that compare equal would count as the same
        // page.
        return object.equals(view.getTag());
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object object) {
        // The page's view is the child tagged with its Image key.
        collection.removeView(collection.findViewWithTag(object));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        final Image image = activity.photos.get(position);

        LayoutInflater layoutInflater = LayoutInflater.from(activity.activity);

        View pageView = layoutInflater.inflate(R.layout.item_image_view, container, false);

        ImageView ivImg = (ImageView)pageView.findViewById(R.id.ivImg);
        TextView tvAuthor = (TextView)pageView.findViewById(R.id.tvAuthor);
        TextView tvTitle = (TextView)pageView.findViewById(R.id.tvTitle);

        // The image loads through the shared ImageLoader instance, while the title text is set at
        // once.
        ImageLoader.getInstance().displayImage(image.getUrl(), ivImg);

        tvTitle.setText(image.getTitle());

        pageView.setTag(image);
        container.addView(pageView);

        pageView.setOnTouchListener(activity);

        // Returning the Image rather than the view is what lets destroyItem later find the page by
        // its tag.
        return image;
    }

    /**
     * Calls resetZoom() on each tracked view and ignores any exception, so one failure does not stop the
     * rest. The list is then emptied.
     */
    public void recycleViews() {

        for (TouchImageView tiv:views) {

            try {
                tiv.resetZoom();
            }
            catch (Exception ex) {

            }
        }

        views.clear();
    }
}

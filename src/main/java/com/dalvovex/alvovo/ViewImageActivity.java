package com.dalvovex.alvovo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvovex.alvovo.core.DrawerActivity;
import com.alvovo.models.Image;
import com.manalalalem.R;
import com.ortiz.touch.TouchImageView;

import java.util.ArrayList;

/**
 * Displays images to the user and allows zooming and sliding actions.
 */
public class ViewImageActivity extends DrawerActivity implements View.OnTouchListener {
    /** Starts an image viewer activity. */
    public static Intent startGallery(Context context, ArrayList<Image> images, int startIndex) {
        // The activity is started here. The returned intent has already been used.
        final Intent intent = new Intent(context, ViewImageActivity.class);
        intent.putExtra("mode", ImageViewMode.PlaceGallery);
        intent.putParcelableArrayListExtra("photos", images);
        intent.putExtra("index", startIndex);
        context.startActivity(intent);
        return intent;
    }

    /** Starts the activity to view a single image. */
    public static Intent startImage(Context context, Image image) {
        final ArrayList<Image> images = new ArrayList<>();
        images.add(image);
        // A single image is a one-item gallery starting at index 0.
        return startGallery(context, images, 0);
    }

    /** The pager holding all recipe images. */
    ViewPager photosPager;
    /** The title text box. */
    TextView titleView;
    /** The list of images in the gallery. */
    ArrayList<Image> photos = new ArrayList<>();
    /** The pager fragments adapter. */
    ImagePagerAdapter pagerAdapter;
    /** The start index of the pager. */
    int startIndex;
    /** The title of the gallery. */
    String title = null;
    ProgressBar progressBar;
    /** Initialization flag. */
    boolean initialized = false;
    /** The view mode denoting the operation of this activity. */
    ImageViewMode mode;

    /** Listens for page changes of the pager. */
    ViewPager.OnPageChangeListener pageChangeListener = new ImagePagerListener(this);

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean shouldHandleMenuKey() {
        return false;
    }

    /**
     * Creates the action bar view.
     *
     * @return The view of the action bar.
     */
    @Override
    protected View createHeaderView() {
        final View actionBarView = getLayoutInflater().inflate(R.layout.ab_recipe_image, null, false);
        titleView = (TextView) actionBarView.findViewById(R.id.ab_tvTitle);
        return actionBarView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestFeature must come before super.onCreate and any content view, or the window
        // throws.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        super.onCreate(savedInstanceState);
        final Bundle extras = getIntent().getExtras();
        // No intent data were received.
        if (extras == null) {
            // Without extras there is nothing to show, so the screen closes at once.
            finish();
            return;
        }
        // Get the view mode to decide which image handling to use.
        mode = (ImageViewMode) extras.getSerializable("mode");
        // Only PlaceGallery sets a content view. Any other mode leaves the window without content.
        if (mode == ImageViewMode.PlaceGallery) {
            photos = extras.getParcelableArrayList("photos");
            startIndex = extras.getInt("index");

            // Set the content view.
            setContentView(R.layout.activity_view_image);
            // Get the progress indicator.
            progressBar = (ProgressBar) findViewById(R.id.progressBar);
            // Search for the pager object and attempt to initialize it.
            photosPager = (ViewPager) findViewById(R.id.photosPager);
            photosPager.setOnPageChangeListener(pageChangeListener);
            pagerAdapter = new ImagePagerAdapter(this);
            photosPager.setAdapter(pagerAdapter);
            // startIndex is zero-based, and the title shows it one-based: index 0 of 3 images
            // shows "1/3".
            photosPager.setCurrentItem(startIndex);
            titleView.setText((startIndex + 1) + "/" + photos.size());
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v instanceof TouchImageView) {
            ((TouchImageView) v).getPrivateOnTouchListener().onTouch(v, event);
        }
        // The event is forwarded to the image view's own listener and then left unconsumed.
        return false;
    }

}

/*
 * Application base that sets global configuration at startup. It disables logging, debug and test
 * modes, publishes itself as a static instance, initialises preferences and forces Arabic. It then
 * configures both image loaders and asks the subclass for an analytics tracker. Subclasses supply
 * the tracker and decide what happens to a recipe.
 */
package com.alvovo.details;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.belbelia.AppConfig;
import com.belbelia.BelbeLiaApplication;
import com.belbelia.prefs.BasePrefs;
import com.google.android.gms.analytics.Tracker;
import com.alvovo.models.Recipe;
import com.alvovo.ui2.ImageLoader;

public abstract class BaseApplication extends BelbeLiaApplication {

    /**
     * Assigned in onCreate, so it is null until the application has been created.
     */
    public static BaseApplication instance;
    protected Tracker tracker;
    private boolean debugMode = false;


    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.setLoggingEnabled(false);
        AppConfig.setDebugEnabled(false);
        AppConfig.setTestModeEnabled(false);
        // Assigned before preferences and image loaders are set up, so code run from here on can
        // already reach it.
        instance = this;
        BasePrefs.init(this);
        setLanguage("ar");

        checkAsyncTask();
        initImageLoader();
        tracker = createTracker();
    }

    private void checkAsyncTask() {
        try {
            // Forces the AsyncTask class to load now, during onCreate; any failure is swallowed.
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignore) {
        }
    }

    private void initImageLoader() {
        ImageLoader.init(this);
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.outHeight = 400;
        decodeOptions.outWidth = 400;

        // Display defaults: memory and disk caching, a 100 ms fade-in, and RGB_565 bitmaps at two
        // bytes per pixel instead of four for ARGB_8888.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .decodingOptions(decodeOptions)
                .displayer(new FadeInBitmapDisplayer(100))
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .build();

        // Loader threads run two steps below normal priority, the newest requests are served
        // first, the disk cache holds 1024*1024*30 = 31,457,280 bytes with MD5-hashed file names,
        // and only one size of each image is kept in memory.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCacheSize(1024 * 1024 * 30)
                .memoryCacheExtraOptions(0, 0)
                .defaultDisplayImageOptions(defaultOptions)
                .build();

       // Fully qualified because the imported ImageLoader is the app's own class of that name.
       com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config);
    }


    @Override
    public String getPreferencesName() {
        return super.getPreferencesName();
    }


    @Override
    protected boolean shouldApplyLanguage() {
        return true;
    }


    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public abstract void handleRecipe(Recipe recipe);

    protected abstract Tracker createTracker();


}

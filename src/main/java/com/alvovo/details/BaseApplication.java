package com.alvovo.details;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.d.a.a.a.b.c_2;
import com.d.a.b.a.h;
import com.d.a.b.c.b_2;
import com.d.a.b.d_2;
import com.d.a.b.f_2;
import com.d.a.b.g_2;
import com.d.a.b.j;
import com.d.a.b.l;
import com.belbelia.AppConfig;
import com.belbelia.BelbeLiaApplication;
import com.belbelia.prefs.BasePrefs;
import com.google.android.gms.analytics.Tracker;
import com.alvovo.models.Recipe;
import com.alvovo.ui2.ImageLoader;

public abstract class BaseApplication extends BelbeLiaApplication {

    public static BaseApplication instance;
    protected Tracker tracker;
    private boolean debugMode = false;


    @Override
    public void onCreate() {
        super.onCreate();
        // Logging, debug and test mode are switched off on every launch.
        AppConfig.setLoggingEnabled(false);
        AppConfig.setDebugEnabled(false);
        AppConfig.setTestModeEnabled(false);
        instance = this;
        BasePrefs.init(this);
        // The UI language is set to Arabic. shouldApplyLanguage() returns true, so it is applied.
        setLanguage("ar");

        checkAsyncTask();
        initImageLoader();
        tracker = createTracker();
    }

    /**
     * Class.forName loads and initializes AsyncTask here on the main thread, not on whichever
     * thread touches it first. Any failure is ignored.
     */
    private void checkAsyncTask() {
        try {
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignore) {
        }
    }

    private void initImageLoader() {
        ImageLoader.init2(this);
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.outHeight = 400;
        decodeOptions.outWidth = 400;

        // RGB_565 stores decoded bitmaps at 2 bytes per pixel with no alpha, half the size of
        // ARGB_8888.
        d_2 defaultOptions = new f_2()
                .b(true).c(true)
                .a(decodeOptions)
                .a(new b_2(100))
                .a(Bitmap.Config.RGB_565)
                .a(true)
                .a();

        // Thread.NORM_PRIORITY - 2 is 5 - 2 = 3. 1024 * 1024 * 30 is 31,457,280 bytes.
        j config = new l(this)
                .a(Thread.NORM_PRIORITY - 2)
                .a()
                .a(new c_2())
                .a(h.LIFO)
                .b(1024 * 1024 * 30)
                .a(0, 0)
                .a(defaultOptions)
                .b();

       g_2.a().a(config);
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

package com.alvovo.ui2;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.alvovo.views.TileImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Process-wide singleton. init must run exactly once before any other static call; a second init
 * throws IllegalStateException.
 */
public class ImageLoader implements ImageLoadingListener {

    private static int maxWidth  = 600;
    private static int maxHeight = 800;
    private static ImageLoader  instance;
    BitmapCache cache;

    public static ImageLoader init(Application app) {

        if (instance != null) {
            throw new IllegalStateException("Already initialized");
        }

        instance = new ImageLoader();

        // The cache budget is 75% of the app memory class, converted from megabytes to bytes. For
        // example, 64 gives 0.75 × 64 × 1048576 = 50331648 bytes.
        int cacheSize = (int) (0.75f * ((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass() * 1048576f);
        instance.cache = new BitmapCache(cacheSize);
        return instance;

    }

    public static ImageLoader getInstance() {
        if (instance == null)
            throw new IllegalStateException("Uninitialized, use init(Application app) first");
        return instance;
    }

    public void onLoadingStarted(String imageUri, View view) {
    }

    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        applyToView(imageUri, view, false);
    }

    /**
     * Acts only on ImageViews whose tag is a String equal to imageUri, so a view rebound to
     * another url ignores a late result. When loaded is true, an empty imageUri also matches. When
     * loaded is false (the load failed), a plain ImageView switches to FIT_CENTER.
     */
    private void applyToView(String imageUri, View view, boolean loaded) {
        if (view instanceof ImageView) {
            Object tag = view.getTag();
            if (tag != null && tag instanceof String) {

                if (loaded) {
                    if ((TextUtils.isEmpty(imageUri) || tag.equals(imageUri))) {
                        if (view instanceof TileImageView)
                            ((TileImageView) view).onLoadComplete();
                    }
                } else if (tag.equals(imageUri)) {
                    if (view instanceof TileImageView)
                        ((TileImageView) view).onLoadFailed();
                    else
                        ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_CENTER);
                }


            }
        }
    }

    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        applyToView(imageUri, view, true);

        if (loadedImage != null)
            cache.put(imageUri, loadedImage);
    }


    public void onLoadingCancelled(String imageUri, View view) {
    }

    /**
     * A null url returns immediately. Nothing is requested when cache.get(url) already returns a
     * bitmap.
     */
    public static void preload(String url, ImageLoadingListener imageLoaderListener) {
        if (url == null)
            return;
        Bitmap cached = getInstance().cache.get(url);
        if (cached == null) {
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(url, new ImageSize(maxHeight, maxWidth), null, imageLoaderListener);
        }
    }

    public static void preload(String url) {
        preload(url, getInstance());
    }

    /**
     * With a null imageLoaderListener this instance is the listener, so the tag checks in
     * applyToView still run. A null url clears the view.
     */
    public static void display(String url, ImageView target, ImageLoadingListener imageLoaderListener) {
        ImageLoader imageLoader = getInstance();
        Bitmap cached = url == null ? null : imageLoader.cache.get(url);

        if (cached != null) {
            resetImage(target);
            target.setImageBitmap(cached);
        } else {
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, target, imageLoaderListener == null ? imageLoader : imageLoaderListener);
        }

    }

    public static void display(String url, ImageView target) {
        ImageLoader imageLoader = getInstance();
        Bitmap cached = url == null ? null : imageLoader.cache.get(url);

        if (cached != null) {
            resetImage(target);
            target.setImageBitmap(cached);
        } else {
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, target, imageLoader);
        }

    }

    /**
     * getInstance runs first, so this throws IllegalStateException before init even when target
     * is null. Returns false when no bitmap is obtained or the file cannot be opened. The output
     * is JPEG at quality 100.
     */
    public static boolean saveToFile(String imageUri, File target) {
        ImageLoader loader = getInstance();
        if (target == null)
            return false;

        Bitmap bitmap = loader.cache.get(imageUri);
        if (bitmap == null) {
            bitmap = com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImageSync(imageUri, new ImageSize(maxHeight, maxWidth));
        }

        if (bitmap != null) {
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(target);
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return false;
    }

    private static void resetImage(ImageView target) {
        ImageLoader imageLoader = getInstance();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("", target, imageLoader);
    }

    public static void clearCache(){
        getInstance().cache.evictAll();
    }




}

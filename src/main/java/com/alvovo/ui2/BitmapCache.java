package com.alvovo.ui2;

import android.graphics.Bitmap;

/**
 * sizeOf sizes entries through bitmapSize, so maxSize is a byte budget rather than an entry count.
 */
class BitmapCache extends android.support.v4.util.LruCache<String, Bitmap> {

    public BitmapCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
        onEntryRemoved(evicted, key, oldValue, newValue);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return bitmapSize(key, value);
    }

    // size in bytes, assuming 4 bytes per pixel
    protected int bitmapSize(String key, Bitmap value) {
        // For example, a 600 x 800 bitmap counts as 600 × 800 × 4 = 1920000 bytes.
        return value.getWidth() *value.getHeight() *4;
    }

    protected void onEntryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
        super.entryRemoved(evicted, key, oldValue, newValue);
    }
}

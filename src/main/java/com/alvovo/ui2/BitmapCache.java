package com.alvovo.ui2;

import android.graphics.Bitmap;

/**
 * b() sizes entries through bitmapSize, so maxSize is a byte budget rather than an entry count.
 */
class BitmapCache extends android.support.v4.f.f {

    public BitmapCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected void a(boolean evicted, Object key, Object oldValue, Object newValue) {
        onEntryRemoved(evicted, (String) key, (Bitmap) oldValue, (Bitmap) newValue);
    }

    @Override
    protected int b(Object key, Object value) {
        return bitmapSize((String) key, (Bitmap) value);
    }

    // size in bytes, assuming 4 bytes per pixel
    protected int bitmapSize(String key, Bitmap value) {
        // For example, a 600 x 800 bitmap counts as 600 × 800 × 4 = 1920000 bytes.
        return value.getWidth() *value.getHeight() *4;
    }

    protected void onEntryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
        super.a(evicted, key, oldValue, newValue);
    }
}

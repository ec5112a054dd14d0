/*
 * Keeps bitmaps in one process-wide LRU cache keyed by string. The cache is created on the first
 * getInstance call and is sized in kilobytes.
 */
package io.galvafen.utils.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Memory bitmap cache sized to an eighth of the heap.
 */
public class LruCacheUtils {

    private static LruCacheUtils instance;
    private final LruCache<String, Bitmap> cache;

    private LruCacheUtils() {
        // maxMemory is in bytes, so dividing by 1024 and then by 8 gives an eighth of the heap in
        // KB; for example, a 256 MB heap gives 32768 KB.
        cache = new BitmapCache((int) (Runtime.getRuntime().maxMemory() / 1024 / 8));
    }

    public static synchronized LruCacheUtils getInstance() {
        if (instance == null) {
            instance = new LruCacheUtils();
        }
        return instance;
    }

    public Bitmap getBitmapFromMemCache(String key) {
        return key == null ? null : cache.get(key);
    }

    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // An existing entry is kept rather than replaced, and the get also marks it as recently
        // used.
        if (key != null && bitmap != null && cache.get(key) == null) {
            cache.put(key, bitmap);
        }
    }

    /** Sizes entries in KB. */
    static class BitmapCache extends LruCache<String, Bitmap> {
        BitmapCache(int maxKb) {
            super(maxKb);
        }

        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount() / 1024;
        }
    }
}

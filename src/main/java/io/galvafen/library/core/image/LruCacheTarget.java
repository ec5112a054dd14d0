package io.galvafen.library.core.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import io.galvafen.utils.util.LruCacheUtils;

/**
 * Shows the loaded bitmap, then keeps it in the memory cache under its url.
 */
class LruCacheTarget extends BitmapImageViewTarget {

    private final String url;

    LruCacheTarget(ImageView view, String url) {
        super(view);
        this.url = url;
    }

    @Override
    protected void setResource(Bitmap resource) {
        super.setResource(resource);
        if (resource != null) {
            LruCacheUtils.getInstance().addBitmapToMemoryCache(url, resource);
        }
    }
}

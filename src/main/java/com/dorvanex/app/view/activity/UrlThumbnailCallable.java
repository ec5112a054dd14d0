/*
 * Loads the share thumbnail from a URL as a center-cropped bitmap, bound to the share activity's
 * Glide lifecycle. Load failures come out of get() as ExecutionException.
 */
package com.dorvanex.app.view.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import io.galvafen.utils.util.Strings;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

class UrlThumbnailCallable implements Callable<Bitmap> {
    final WeiBoShareActivity activity;
    final String url;

    UrlThumbnailCallable(WeiBoShareActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public Bitmap call() throws InterruptedException, ExecutionException {
        // get() blocks the calling thread. With sizeMultiplier 0.8, the 150x150 request decodes at
        // about 120x120.
        return Glide.with(activity)
                .load(Strings.nullToEmpty(url))
                .asBitmap()
                .centerCrop()
                .sizeMultiplier(0.8f)
                .into(150, 150)
                .get();
    }
}

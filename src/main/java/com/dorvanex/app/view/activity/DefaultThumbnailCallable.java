/*
 * Loads the launcher icon as a small center-cropped bitmap to serve as a fallback share thumbnail.
 * ShareThumbnailFunc wraps it in an observable, so the load runs only when that observable is
 * subscribed.
 */
package com.dorvanex.app.view.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.dorvanex.app.AppContext;
import com.dorvanex.app.R;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

class DefaultThumbnailCallable implements Callable<Bitmap> {
    final ShareThumbnailFunc thumbnailFunc;

    DefaultThumbnailCallable(ShareThumbnailFunc thumbnailFunc) {
        this.thumbnailFunc = thumbnailFunc;
    }

    @Override
    public Bitmap call() throws InterruptedException, ExecutionException {
        // Uses the application context, so the load is not tied to an activity. get() blocks until
        // decoding finishes. sizeMultiplier 0.8 scales the 150x150 target to about 120x120.
        return Glide.with(AppContext.getInstance())
                .load(R.drawable.ic_launcher)
                .asBitmap()
                .centerCrop()
                .sizeMultiplier(0.8f)
                .into(150, 150)
                .get();
    }
}

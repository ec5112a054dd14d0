// Stand-in for com.qiyukf.unicorn.api.ImageLoaderListener of the Qiyu customer-service SDK, which
// no registry serves. Written for this build.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

/**
 * Outcome of an image load.
 */
public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable e);
}

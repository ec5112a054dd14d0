// Stand-in for com.qiyukf.unicorn.api.UnicornImageLoader of the Qiyu customer-service SDK, which no
// registry serves. Written for this build.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

/**
 * Image loading supplied by the app.
 */
public interface UnicornImageLoader {
    Bitmap loadImageSync(String uri, int width, int height);

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}

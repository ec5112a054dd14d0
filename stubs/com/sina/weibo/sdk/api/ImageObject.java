// Stand-in for com.sina.weibo.sdk.api.ImageObject of the Weibo 4.x SDK, which no registry serves.
// Written for this build.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

/**
 * Image of a post, kept as PNG bytes.
 */
public class ImageObject {
    public byte[] imageData;

    public void setImageObject(Bitmap bitmap) {
        imageData = BaseMediaObject.toPng(bitmap);
    }
}

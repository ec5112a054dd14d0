/*
 * Glide bitmap target for one pager position. After the delivered bitmap is shown, it passes the
 * bitmap to the adapter, which records its size and caches it by URL.
 */
package io.galvafen.viewmodel.view.pager;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

class ImageTarget extends BitmapImageViewTarget {

    final ImagePagerAdapter pager;
    final String url;
    final int position;

    ImageTarget(ImagePagerAdapter pager, ImageView imageView, String url, int position) {
        super(imageView);
        this.pager = pager;
        this.url = url;
        this.position = position;
    }

    @Override
    protected void setResource(Bitmap resource) {
        super.setResource(resource);
        // If the resource is null, cacheBitmap stores nothing.
        pager.cacheBitmap(resource, url, position);
    }
}

/*
 * Rx callback for a loaded Weibo thumbnail: it sets the bitmap on the post builder, then sends the
 * post. The thumbnail must be set before share(), or the post goes out without it. call casts its
 * argument to Bitmap.
 */
package com.dorvanex.app.view.activity;

import android.graphics.Bitmap;

import com.cyrimex.api.share.weibo.WeiboShare;

import rx.functions.Action1;

class ShareBitmapAction implements Action1 {
    final WeiBoShareActivity activity;
    final WeiboShare.WeiboPostBuilder shareBuilder;

    ShareBitmapAction(WeiBoShareActivity activity, WeiboShare.WeiboPostBuilder shareBuilder) {
        this.activity = activity;
        this.shareBuilder = shareBuilder;
    }

    public void onBitmapLoaded(Bitmap bitmap) {
        shareBuilder.setThumbnail(bitmap);
        // In WeiBoShareActivity this runs on the main thread because of observeOn there.
        shareBuilder.share();
    }

    @Override
    public void call(Object o) {
        onBitmapLoaded((Bitmap) o);
    }
}

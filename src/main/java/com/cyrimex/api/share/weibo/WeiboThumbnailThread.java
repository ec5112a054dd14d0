package com.cyrimex.api.share.weibo;

import android.graphics.Bitmap;

import com.cyrimex.api.image.ImageUtils;

/**
 * 微博缩略图线程
 */

class WeiboThumbnailThread extends Thread {

    final WeiboShare.WeiboPostBuilder builder;
    final String imageUrl;

    WeiboThumbnailThread(WeiboShare.WeiboPostBuilder builder, String imageUrl) {
        this.builder = builder;
        this.imageUrl = imageUrl;
    }

    @Override
    public void run() {
        try {
            Bitmap bitmap = ImageUtils.downloadBitmap(imageUrl);
            // The thumbnail is scaled to 120x120 whatever the source aspect ratio.
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
            WeiboShare.applyThumbnail(bitmap, thumb);
            // Cleared before share(), which would otherwise return early.
            WeiboShare.sharing = false;
            builder.share();
        } catch (Exception e) {
            // On failure the flag is cleared and the post is sent without the image.
            WeiboShare.sharing = false;
            e.printStackTrace();
            builder.share();
        }
    }

}

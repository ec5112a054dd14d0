/*
 * Downloads a share image away from the calling thread, turns it into WXShare thumbnail data and
 * then sends the pending WeChat message. In image mode the full bitmap also becomes the media
 * object.
 */
package com.cyrimex.api.share.wechat;

import android.graphics.Bitmap;

import com.cyrimex.api.image.ImageUtils;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;

import io.galvafen.utils.util.Tasks;

/**
 * 微信图片线程
 */

class WXImageThread extends Thread {

    final WXShare.WXMediaBuilder builder;
    final String imageUrl;

    WXImageThread(WXShare.WXMediaBuilder builder, String imageUrl) {
        this.builder = builder;
        this.imageUrl = imageUrl;
    }

    @Override
    public void run() {
        try {
            Bitmap bitmap = ImageUtils.downloadBitmap(imageUrl);
            // The thumbnail is squashed to 120x120 whatever the aspect ratio; in image mode the
            // downloaded picture itself is the shared image.
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 120, 120, true);

            if (builder.imageMode) {
                WXShare.mediaObject = new WXImageObject(bitmap);
            }

            WXShare.mediaMessage.thumbData = ImageUtils.toPngBytes(thumb, true);
            // Cleared before send, because send returns early while the flag is set.
            WXShare.sharing = false;
            builder.send();
        } catch (Exception e) {
            WXShare.sharing = false;
            e.printStackTrace();

            // 加载失败时改用备用资源图片
            if (builder.retryCount != -1) {
                // The retryCount field holds a resource ID here; that image becomes the thumbnail
                // and the message is sent without the downloaded picture.
                builder.setThumbResource(builder.retryCount);
                builder.send();
            } else {
                // The toast is posted to Tasks.handler() instead of being shown from this worker
                // thread; nothing is sent.
                Tasks.handler().post(new WXImageErrorToast(this));
            }
        }
    }

}

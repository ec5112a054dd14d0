/*
 * A Runnable posted by WXImageThread when a download fails and no fallback resource is set; it
 * shows a toast only while WXShare.activity is set.
 */
package com.cyrimex.api.share.wechat;

import io.galvafen.utils.common.ToastHelper;

/**
 * 微信图片错误Toast
 */

class WXImageErrorToast implements Runnable {

    final WXImageThread thread;

    WXImageErrorToast(WXImageThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        if (WXShare.activity != null) {
            ToastHelper.showMessage(WXShare.activity, "图片异常，无法分享");
        }
    }

}

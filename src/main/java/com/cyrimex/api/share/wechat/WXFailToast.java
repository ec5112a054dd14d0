/*
 * A Runnable posted by WXSendAction.send when WeChat is not installed; it shows a toast using the
 * share activity's application context.
 */
package com.cyrimex.api.share.wechat;

import io.galvafen.utils.common.ToastHelper;

/**
 * 微信失败Toast
 */

class WXFailToast implements Runnable {

    final WXShare.WXSendAction sender;

    WXFailToast(WXShare.WXSendAction sender) {
        this.sender = sender;
    }

    @Override
    public void run() {
        ToastHelper.showMessage(WXShare.activity.getApplicationContext(), "您的微信版本过低或未安装微信，需要安装微信才能使用...");
    }

}

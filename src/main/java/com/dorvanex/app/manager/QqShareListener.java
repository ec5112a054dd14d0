/*
 * Receives QQ SDK share results and forwards each outcome to ShareHelper, which shows the matching
 * toast and clears the WeChat API.
 */
package com.dorvanex.app.manager;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import io.galvafen.utils.util.log.Logger;

/**
 * 处理分享结果状态
 */
class QqShareListener implements IUiListener {
    final ShareHelper owner;

    QqShareListener(ShareHelper shareHelper) {
        owner = shareHelper;
    }

    @Override
    public void onCancel() {
        owner.onShareCancel();
    }

    @Override
    public void onComplete(Object response) {
        owner.onShareComplete();
    }

    @Override
    public void onError(UiError error) {

        // Error details are logged only when an error object is present. The failure handler runs
        // even for a null error.
        if (error != null) {
            Logger.e("qqShareFail code: %s, message: %s, detail: %s",
                    error.errorCode,
                    error.errorMessage,
                    error.errorDetail);
        }


        owner.onShareFail();
    }
}

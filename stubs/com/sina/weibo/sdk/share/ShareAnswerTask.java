// Part of the com.sina.weibo.sdk stand-in (Weibo 4.x SDK, not served by any registry). Written for
// this build.
package com.sina.weibo.sdk.share;

/**
 * Hands an answer code (0 success, 1 cancel, else failure) to the callback.
 */
class ShareAnswerTask implements Runnable {

    final WbShareCallback callback;
    final int code;

    ShareAnswerTask(WbShareCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        if (code == 0) {
            callback.onWbShareSuccess();
        } else if (code == 1) {
            callback.onWbShareCancel();
        } else {
            callback.onWbShareFail();
        }
    }
}

// Stand-in for com.sina.weibo.sdk.share.WbShareCallback of the Weibo 4.x SDK, which no registry
// serves. Written for this build.
package com.sina.weibo.sdk.share;

/**
 * Receives the outcome of a share.
 */
public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}

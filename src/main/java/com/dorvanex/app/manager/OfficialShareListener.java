/*
 * Adapts the share SDK callback to ShareHelper, forwarding success, cancel and fail each to the
 * matching ShareHelper handler.
 */
package com.dorvanex.app.manager;

import com.cyrimex.api.ShareCallback;

/**
 * description: 官方微信分享监听
 */
class OfficialShareListener implements ShareCallback {

    final ShareHelper owner;

    OfficialShareListener(ShareHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        owner.onShareComplete();
    }

    @Override
    public void onCancel() {
        owner.onShareCancel();
    }

    @Override
    public void onFail() {
        owner.onShareFail();
    }

    /**
     * Nothing happens on finish, because the outcome-specific callbacks already show the toast.
     */
    @Override
    public void onFinish() {
    }

}

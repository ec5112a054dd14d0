/*
 * Rx function that ShareProvider uses to unwrap the Share carried in a ShareApp response.
 */
package com.dorvanex.app.manager;

import com.dorvanex.app.model.Share;
import com.dorvanex.app.model.ShareApp;

import rx.functions.Func1;

/**
 * 把ShareApp转为Share
 */
class ShareAppMapper implements Func1<ShareApp, Share> {

    final ShareProvider owner;

    ShareAppMapper(ShareProvider owner) {
        this.owner = owner;
    }

    public Share toShare(ShareApp shareApp) {
        // A null response becomes an empty Share, so subscribers receive an object rather than
        // null.
        return shareApp != null ? shareApp.getShare() : new Share();
    }

    @Override
    public Share call(ShareApp shareApp) {
        return toShare(shareApp);
    }
}

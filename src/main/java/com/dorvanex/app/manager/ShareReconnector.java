/*
 * Deferred fallback for ShareProvider.getShares that restarts the cached share request when its
 * replay yields nothing.
 */
package com.dorvanex.app.manager;

import com.dorvanex.app.model.ShareApp;

import rx.Observable;
import rx.functions.Func0;

/**
 * 重连获取分享api
 */
class ShareReconnector implements Func0<Observable<ShareApp>> {

    final ShareProvider owner;

    ShareReconnector(ShareProvider owner) {
        this.owner = owner;
    }


    public Observable<ShareApp> reconnect() {
        // Any live connection is cancelled before reconnecting, and the new handle then replaces
        // the old one in the provider.
        if (owner.connection != null && !owner.connection.isUnsubscribed()) {
            owner.connection.unsubscribe();
        }

        owner.connection = owner.shareObservable.connect();
        return owner.shareObservable.asObservable();

    }


    @Override
    public Observable<ShareApp> call() {
        return reconnect();
    }
}

/*
 * Puts a connectivity gate in front of a source. Observable.just takes an already computed value,
 * so connectivity is read when this transformer is applied, not each time the result is
 * subscribed.
 */
package com.dorvanex.app.http;

import com.dorvanex.app.AppContext;

import io.galvafen.utils.util.Networks;

import rx.Observable;
import rx.functions.Action0;

final class NetworkCheckTransformer<T> implements Observable.Transformer<T, T> {
    final Action0 onOffline;

    NetworkCheckTransformer(Action0 onOffline) {
        this.onOffline = onOffline;
    }

    @Override public Observable<T> call(Observable<T> source) {
        return Observable.just(Networks.isConnected(AppContext.getInstance()))
                .flatMap(new NetworkCheckFunc<>(this, source));
    }
}

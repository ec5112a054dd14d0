/*
 * Supplier for Observable.defer that returns the owning NetworkCheckFunc's source, so that source
 * is only subscribed when the deferred observable is.
 */
package com.dorvanex.app.http;

import rx.Observable;
import rx.functions.Func0;

class DeferredSource<T> implements Func0<Observable<T>> {
    final NetworkCheckFunc<T> parent;

    DeferredSource(NetworkCheckFunc<T> parent) {
        this.parent = parent;
    }

    public Observable<T> getSource() {
        return parent.source;
    }

    @Override public Observable<T> call() {
        return getSource();
    }
}

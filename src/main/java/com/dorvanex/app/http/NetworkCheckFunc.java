/*
 * Maps a connectivity flag to the stream to run. When connected it defers the wrapped source
 * through DeferredSource; when offline it toasts a network error, runs the optional onOffline
 * callback and returns an empty observable, so subscribers complete with no items and no error.
 */
package com.dorvanex.app.http;

import com.dorvanex.app.AppContext;
import com.dorvanex.app.R;

import io.galvafen.utils.common.ToastHelper;

import rx.Observable;
import rx.functions.Func1;

class NetworkCheckFunc<T> implements Func1<Boolean, Observable<T>> {
    final NetworkCheckTransformer<T> transformer;
    final Observable<T> source;

    NetworkCheckFunc(NetworkCheckTransformer<T> transformer, Observable<T> source) {
        this.transformer = transformer;
        this.source = source;
    }

    public Observable<T> onNetworkChecked(Boolean connected) {
        if (connected) {
            return Observable.defer(new DeferredSource<>(this));
        } else {
            ToastHelper.showMessage(AppContext.getInstance(), AppContext.getInstance().getString(R.string.network_error));
            // onOffline may be null, since NetworkCheckHelper accepts it as Nullable.
            if (transformer.onOffline != null) {
                transformer.onOffline.call();
            }
            return Observable.empty();
        }
    }

    @Override public Observable<T> call(Boolean connected) {
        return onNetworkChecked(connected);
    }
}

/*
 * Wraps a request stream so that I/O failures are logged as they pass. doOnError only observes, so
 * every error, logged or not, still reaches the subscriber unchanged.
 */
package io.galvafen.library.core.http;

import io.galvafen.utils.util.log.Logger;

import java.io.IOException;

import rx.Observable;
import rx.functions.Action1;

/**
 * Logs I/O failures of a request; the error itself still reaches the subscriber.
 */
class NetworkErrorTransformer<T> implements Observable.Transformer<T, T> {

    @Override
    public Observable<T> call(Observable<T> source) {
        return source.doOnError(new LogNetworkErrorAction());
    }

    static class LogNetworkErrorAction implements Action1<Throwable> {
        @Override
        public void call(Throwable throwable) {
            // Only IOException and its subclasses are logged; other throwables pass on without a
            // log line.
            if (throwable instanceof IOException) {
                Logger.e("network error: %s", throwable);
            }
        }
    }
}

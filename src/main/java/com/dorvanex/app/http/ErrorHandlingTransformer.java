/*
 * Unwraps responses through ResponseTransformer, subscribes on the IO scheduler, delivers on the
 * main thread and shows errors with ErrorHandler; doOnError does not swallow the error, so
 * subscribers still receive it.
 */
package com.dorvanex.app.http;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ErrorHandlingTransformer<T> extends ResponseTransformer<T> {
    @Override
    public Observable<T> transform(Observable<HttpResponse<T>> observable) {
        return super.transform(observable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorHandler<T>(this));
    }
}

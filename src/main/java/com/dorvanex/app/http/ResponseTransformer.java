/*
 * Transformer that maps each HttpResponse to its payload with ResponseMapper;
 * ErrorHandlingTransformer extends transform to add schedulers and error display.
 */
package com.dorvanex.app.http;

import rx.Observable;

public class ResponseTransformer<T>
        implements Observable.Transformer<HttpResponse<T>, T> {

    public Observable<T> transform(Observable<HttpResponse<T>> source) {
        return source.map(new ResponseMapper<>(this));
    }

    @Override
    public Observable<T> call(Observable<HttpResponse<T>> source) {
        return transform(source);
    }
}

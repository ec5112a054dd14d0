/*
 * Supplies a transformer that removes null items from a stream; non-null items, errors and
 * completion pass through unchanged.
 */
package io.galvafen.library.rx;

import rx.Observable;
import rx.functions.Func1;

/**
 * Common filtering transformers.
 */
public class RxFilter {

    /**
     * Drops null items.
     */
    public static <T> Observable.Transformer<T, T> filterNotNull() {
        return new NotNullTransformer<>();
    }

    static class NotNullTransformer<T> implements Observable.Transformer<T, T> {
        @Override
        public Observable<T> call(Observable<T> source) {
            return source.filter(new NotNullFunc<T>());
        }
    }

    static class NotNullFunc<T> implements Func1<T, Boolean> {
        @Override
        public Boolean call(T item) {
            // Returning true keeps the item, so only null values are dropped.
            return item != null;
        }
    }
}

package io.galvafen.library.core.http;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Transformers for network requests: logging of network failures and delayed retries.
 */
public class HttpErrorHandler {

    /**
     * Logs network (I/O) failures, then lets the error go on to the subscriber.
     */
    public <T> Observable.Transformer<T, T> networkErrorHandler() {
        return new NetworkErrorTransformer<>();
    }

    /**
     * Resubscribes after a failure up to {@code count} times, waiting {@code delay} seconds before
     * each try; the last error is passed on.
     */
    public static <T> Observable.Transformer<T, T> delayRetry(int count, int delay) {
        return new DelayRetryTransformer<>(count, delay);
    }

    static class DelayRetryTransformer<T> implements Observable.Transformer<T, T> {
        final int count;
        final int delay;

        DelayRetryTransformer(int count, int delay) {
            this.count = count;
            this.delay = delay;
        }

        @Override
        public Observable<T> call(Observable<T> source) {
            return source.retryWhen(new RetryWhenFunc(this));
        }
    }

    static class RetryWhenFunc implements Func1<Observable<? extends Throwable>, Observable<?>> {
        final DelayRetryTransformer<?> owner;

        RetryWhenFunc(DelayRetryTransformer<?> owner) {
            this.owner = owner;
        }

        @Override
        public Observable<?> call(Observable<? extends Throwable> errors) {
            return errors.zipWith(Observable.range(1, owner.count + 1), new AttemptFunc())
                    .flatMap(new RetryDelayFunc(owner));
        }
    }

    /** Pairs an error with its attempt number. */
    static class AttemptFunc implements Func2<Throwable, Integer, Attempt> {
        @Override
        public Attempt call(Throwable throwable, Integer index) {
            return new Attempt(throwable, index);
        }
    }

    static class Attempt {
        final Throwable error;
        final int index;

        Attempt(Throwable error, int index) {
            this.error = error;
            this.index = index;
        }
    }

    /** Waits before the next try, or fails with the error once the tries are used up. */
    static class RetryDelayFunc implements Func1<Attempt, Observable<?>> {
        final DelayRetryTransformer<?> owner;

        RetryDelayFunc(DelayRetryTransformer<?> owner) {
            this.owner = owner;
        }

        @Override
        public Observable<?> call(Attempt attempt) {
            if (attempt.index > owner.count) {
                return Observable.error(attempt.error);
            }
            return Observable.timer(owner.delay, TimeUnit.SECONDS);
        }
    }
}

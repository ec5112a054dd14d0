package io.galvafen.library.rx;

import io.galvafen.utils.util.log.Logger;

import rx.functions.Action1;

/**
 * Common Rx actions.
 */
public class RxActions {

    /**
     * Error action that logs the throwable under the given tag and swallows it.
     */
    public static <T extends Throwable> Action1<T> printThrowable(String tag) {
        return new PrintThrowableAction<>(tag);
    }

    public static Action1<Throwable> printThrowable() {
        return new PrintThrowableAction<>(RxActions.class.getSimpleName());
    }

    static class PrintThrowableAction<T extends Throwable> implements Action1<T> {
        final String tag;

        PrintThrowableAction(String tag) {
            this.tag = tag;
        }

        @Override
        public void call(T throwable) {
            Logger.e("%s: %s", tag, android.util.Log.getStackTraceString(throwable));
        }
    }
}

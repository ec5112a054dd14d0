package io.galvafen.library.rx;

import android.content.Context;

import io.galvafen.utils.common.LoadingHelper;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Rx actions showing and hiding the loading dialog of {@link LoadingHelper}.
 */
public class RxLoadingHelper {

    /**
     * Shows the loading dialog with the message; for {@code doOnSubscribe}.
     */
    public static Action0 showLoadingAction0(Context context, String message) {
        return new ShowLoadingAction<>(context, message);
    }

    /**
     * Shows the loading dialog with the message (or changes its text); for {@code doOnNext}.
     */
    public static <T> Action1<T> showLoadingAction1(Context context, String message) {
        return new ShowLoadingAction<>(context, message);
    }

    /**
     * Hides the loading dialog; for {@code doOnUnsubscribe}.
     */
    public static Action0 hideLoadingAction0() {
        return new HideLoadingAction();
    }

    static class ShowLoadingAction<T> implements Action0, Action1<T> {
        final Context context;
        final String message;

        ShowLoadingAction(Context context, String message) {
            this.context = context;
            this.message = message;
        }

        @Override
        public void call() {
            LoadingHelper.showMaterLoading(context, message);
        }

        @Override
        public void call(T item) {
            call();
        }
    }

    static class HideLoadingAction implements Action0 {
        @Override
        public void call() {
            LoadingHelper.hideMaterLoading();
        }
    }
}

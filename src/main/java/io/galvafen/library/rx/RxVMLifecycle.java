package io.galvafen.library.rx;

import io.galvafen.library.viewmodel.BaseViewModel;

import rx.Observable;

/**
 * Ties streams to the lifecycle of a view model.
 */
public class RxVMLifecycle {

    /**
     * Ends the stream (unsubscribing upstream) when the view model is destroyed.
     */
    public static <T> Observable.Transformer<T, T> bindViewModel(BaseViewModel viewModel) {
        return new BindViewModelTransformer<>(viewModel);
    }

    static class BindViewModelTransformer<T> implements Observable.Transformer<T, T> {
        final BaseViewModel viewModel;

        BindViewModelTransformer(BaseViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public Observable<T> call(Observable<T> source) {
            return source.takeUntil(viewModel.destroyEvents());
        }
    }
}

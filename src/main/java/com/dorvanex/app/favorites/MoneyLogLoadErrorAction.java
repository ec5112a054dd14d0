/*
 * On a money-log load error it hides loadingState only when the adapter holds no items, so a
 * failure during load-more leaves the rows already shown as they are.
 */
package com.dorvanex.app.favorites;

import rx.functions.Action1;

class MoneyLogLoadErrorAction implements Action1 {
    final MoneyLogViewModel viewModel;

    MoneyLogLoadErrorAction(MoneyLogViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void onLoadError(Throwable throwable) {
        if (viewModel.getAdapter().size() == 0) {
            viewModel.loadingState.setVisible(false);
        }
    }

    @Override
    public void call(Object o) {
        onLoadError((Throwable) o);
    }
}

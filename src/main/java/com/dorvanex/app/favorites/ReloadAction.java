package com.dorvanex.app.favorites;

import rx.functions.Action0;

/**
 * Action0 that restarts the money log from the top by calling onRefresh on its view model.
 */
class ReloadAction implements Action0 {
    final MoneyLogViewModel viewModel;

    ReloadAction(MoneyLogViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void call() {
        viewModel.onRefresh();
    }
}

package com.dorvanex.app.favorites;

/**
 * Runnable wrapper: running it calls onRefresh on the money-log view model.
 */
class ReloadTask implements Runnable {
    final MoneyLogViewModel viewModel;

    ReloadTask(MoneyLogViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void run() {
        viewModel.onRefresh();
    }
}

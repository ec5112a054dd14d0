/*
 * Ends a money-log load. While the view model is still attached it updates the empty state and
 * stops the swipe-refresh spinner; once detached it does nothing.
 */
package com.dorvanex.app.favorites;

import rx.functions.Action0;

class MoneyLogFinishRefreshAction implements Action0 {
    final MoneyLogViewModel viewModel;

    MoneyLogFinishRefreshAction(MoneyLogViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void call() {
        if (viewModel.isAttach()) {
            viewModel.updateEmptyState();
            viewModel.getSwipeRefreshLayout().setRefreshing(false);
        }
    }
}

package com.dorvanex.app.favorites;

import rx.functions.Action0;

/**
 * Runs when a point-list request unsubscribes. If the view model is still attached, it updates the
 * empty state and stops the swipe-refresh spinner.
 */
class PointListFinishRefreshAction implements Action0 {
    final PointListViewModel viewModel;

    PointListFinishRefreshAction(PointListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void call() {
        if (viewModel.isAttach()) {
            viewModel.updateEmptyState();
            viewModel.getSwipeRefreshLayout().setRefreshing(false);
        }
    }
}

/*
 * Lets the point list's empty view retry by calling back into the view model's onRefresh, nothing
 * more.
 */
package com.dorvanex.app.favorites;

import rx.functions.Action0;

/**
 * Empty-view action that reruns onRefresh.
 */
class PointListRefreshAction implements Action0 {
    final PointListViewModel viewModel;

    PointListRefreshAction(PointListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void call() {
        viewModel.onRefresh();
    }
}

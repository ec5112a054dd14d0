package com.dorvanex.app.favorites;

import rx.functions.Action0;

/**
 * Empty-view action that reruns onRefresh.
 */
class RefreshAction2 implements Action0 {
    final PointListViewModel viewModel;

    RefreshAction2(PointListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void call() {
        viewModel.onRefresh();
    }
}

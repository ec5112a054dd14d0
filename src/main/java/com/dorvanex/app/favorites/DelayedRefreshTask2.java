package com.dorvanex.app.favorites;

/**
 * Posted from onViewAttached to start the first load.
 */
class DelayedRefreshTask2 implements Runnable {
    final PointListViewModel viewModel;

    DelayedRefreshTask2(PointListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void run() {
        viewModel.onRefresh();
    }
}

package com.dorvanex.app.favorites;

/**
 * Posted 500 ms after PointListViewModel attaches; it starts the first load through onRefresh.
 */
class PointListDelayedRefreshTask implements Runnable {
    final PointListViewModel viewModel;

    PointListDelayedRefreshTask(PointListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void run() {
        viewModel.onRefresh();
    }
}

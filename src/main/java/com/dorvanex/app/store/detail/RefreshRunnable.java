/*
 * Runnable that calls onRefresh on the comment list; it is posted with a delay when that list
 * attaches.
 */
package com.dorvanex.app.store.detail;

/**
 * 自动刷新
 */
class RefreshRunnable implements Runnable {
  final StoreCommentListViewModel viewModel;

  RefreshRunnable(StoreCommentListViewModel viewModel) {   this.viewModel = viewModel;
  }

  @Override
  public void run() {
    viewModel.onRefresh();
  }
}

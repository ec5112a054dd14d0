/*
 * Runnable that starts a favorites reload by calling the view model's onRefresh when a handler
 * runs it.
 */
package com.dorvanex.app.favorites;

 class DelayedRefreshTask implements Runnable {

  final
  FavoritesViewModel viewModel;

  DelayedRefreshTask(FavoritesViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void run() {
    viewModel.onRefresh();
  }
}

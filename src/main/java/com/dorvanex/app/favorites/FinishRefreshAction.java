/*
 * Unsubscribe hook of the favorites load. If the view model is still attached, it recomputes the
 * empty state and stops the refresh spinner.
 */
package com.dorvanex.app.favorites;

import rx.functions.Action0;

 class FinishRefreshAction implements Action0 {

  final
  FavoritesViewModel finishRefresh;

  FinishRefreshAction(FavoritesViewModel finishRefresh) {
    this.finishRefresh = finishRefresh;
  }

  @Override
  public void call() {
    if(finishRefresh.isAttach()) {
      finishRefresh.updateEmptyState();
      finishRefresh.getSwipeRefreshLayout().setRefreshing(false);
    }
  }
}

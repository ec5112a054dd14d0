/*
 * Empty-view action that reloads favorites from the first page through onRefresh.
 */
package com.dorvanex.app.favorites;

import rx.functions.Action0;

 class PullRefreshAction implements Action0 {

  final
  FavoritesViewModel refresh;

  PullRefreshAction(FavoritesViewModel refresh) {
    this.refresh = refresh;
  }

  @Override
  public void call() {
    refresh.onRefresh();
  }
}

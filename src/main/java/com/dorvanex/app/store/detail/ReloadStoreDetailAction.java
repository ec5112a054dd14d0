/*
 * Action given to the network-error empty view; each call reruns loadDetail on the store detail
 * view model.
 */
package com.dorvanex.app.store.detail;

import rx.functions.Action0;

class ReloadStoreDetailAction implements Action0 {
  final StoreDetailViewModel viewModel;

  ReloadStoreDetailAction(StoreDetailViewModel viewModel) {       this.viewModel = viewModel;
  }

  @Override
  public void call() {
    viewModel.loadDetail();
  }
}

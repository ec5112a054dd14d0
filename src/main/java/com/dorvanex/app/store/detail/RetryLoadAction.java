/*
 * Action passed to the comment section as its refresh callback; each call reloads the store
 * detail.
 */
package com.dorvanex.app.store.detail;

import rx.functions.Action0;

class RetryLoadAction implements Action0 {
  final StoreDetailViewModel viewModel;

  RetryLoadAction(StoreDetailViewModel viewModel) {              this.viewModel = viewModel;
  }

  @Override
  public void call() {
    viewModel.loadDetail();
  }
}

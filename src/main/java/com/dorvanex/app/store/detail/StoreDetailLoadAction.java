/*
 * Subscriber callback for the detail request: it casts the emitted item to StoreDetail and passes
 * it to bindDetail, which rebuilds the whole detail list.
 */
package com.dorvanex.app.store.detail;

import com.dorvanex.app.model.StoreDetail;

import rx.functions.Action1;

class StoreDetailLoadAction implements Action1 {
  final StoreDetailViewModel viewModel;

  StoreDetailLoadAction(StoreDetailViewModel viewModel) {        this.viewModel = viewModel;
  }

  @Override
  public void call(Object o) {
    StoreDetail storeDetail = (StoreDetail) o;
    onDetailLoaded(storeDetail);
  }

  public void onDetailLoaded(StoreDetail storeDetail) {
    viewModel.bindDetail(storeDetail);
  }
}

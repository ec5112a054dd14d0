/*
 * Retry action that calls MeViewModel.loadPvOrderUrl again each time it is invoked.
 */
package com.dorvanex.app.favorites;

import rx.functions.Action0;

class RetryLoadAction implements Action0 {

  final MeViewModel viewModel;

  RetryLoadAction(MeViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void call() {
    viewModel.loadPvOrderUrl();
  }
}

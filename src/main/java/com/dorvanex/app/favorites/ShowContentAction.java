/*
 * If MeViewModel is still attached, swaps its loading view for the content view; after detach it
 * does nothing.
 */
package com.dorvanex.app.favorites;

import android.view.View;

import rx.functions.Action0;

class ShowContentAction implements Action0 {

  final
  MeViewModel viewModel;

  ShowContentAction(MeViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void call() {
    if (viewModel.isAttach()) {
      viewModel.getContentView().setVisibility(View.VISIBLE);
      viewModel.getLoadingView().setVisibility(View.GONE);
    }
  }
}

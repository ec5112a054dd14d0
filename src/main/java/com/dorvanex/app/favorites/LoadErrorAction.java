/*
 * Error hook of the favorites load. It hides the empty view when nothing is listed, and does
 * nothing while items are already shown.
 */
package com.dorvanex.app.favorites;

import rx.functions.Action1;

 class LoadErrorAction implements Action1<Throwable> {

  final
  FavoritesViewModel viewModel;

  LoadErrorAction(FavoritesViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void call(Throwable throwable) {
    if(viewModel.getAdapter().size() == 0) {
      viewModel.stateView.setVisible(false);
    }
  }
}

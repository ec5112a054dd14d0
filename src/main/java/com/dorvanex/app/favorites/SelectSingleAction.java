/*
 * Bus subscriber that recomputes the select-all state each time any item's checked flag is set;
 * the payload is ignored.
 */
package com.dorvanex.app.favorites;

import rx.functions.Action1;

 class SelectSingleAction implements Action1<Boolean> {

  final
  FavoritesViewModel viewModel;

  SelectSingleAction(FavoritesViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void call(Boolean o) {
    viewModel.updateSelectState();
  }
}

/*
 * Bus subscriber that runs the favorites deletion request each time a delete signal arrives; the
 * boolean payload is ignored.
 */
package com.dorvanex.app.favorites;

import rx.functions.Action1;

 class DeleteSignalAction implements Action1<Boolean> {

  final
  FavoritesViewModel viewModel;

  DeleteSignalAction(FavoritesViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void call(Boolean o) {
    viewModel.deleteSelected();
  }
}

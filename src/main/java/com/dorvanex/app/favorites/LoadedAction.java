/*
 * Runs after a favorites page has been loaded and converted. It makes the empty view visible again
 * whatever the page contained.
 */
package com.dorvanex.app.favorites;

import java.util.List;

import rx.functions.Action1;

 class LoadedAction implements Action1<List<FavoriteItemViewModel>> {

  final
  FavoritesViewModel viewModel;

  LoadedAction(FavoritesViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void call(List<FavoriteItemViewModel> favoriteItemViewModels) {
    viewModel.stateView.setVisible(true);
  }
}

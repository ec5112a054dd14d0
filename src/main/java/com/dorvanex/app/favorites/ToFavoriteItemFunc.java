/*
 * Map step of the favorites load that wraps each Favorite in its own new FavoriteItemViewModel,
 * running on the io scheduler.
 */
package com.dorvanex.app.favorites;

import com.dorvanex.app.model.Favorite;

import rx.functions.Func1;

 class ToFavoriteItemFunc implements Func1<Favorite, FavoriteItemViewModel> {

  final
  FavoritesViewModel viewModel;

  ToFavoriteItemFunc(FavoritesViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public FavoriteItemViewModel call(Favorite favorite) {
    return new FavoriteItemViewModel(favorite);
  }
}

/*
 * Handles select-all broadcasts by setting every item's checked flag. Each item then sends its own
 * single-select signal, so the footer state is recomputed once per item.
 */
package com.dorvanex.app.favorites;

import rx.functions.Action1;

 class SelectAllAction implements Action1<Boolean> {

  final
  FavoritesViewModel viewModel;

  SelectAllAction(FavoritesViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void call(Boolean selected) {
    for (FavoriteItemViewModel item : (Iterable<FavoriteItemViewModel>) viewModel.getAdapter()) {
      item.setChecked(selected);
    }
  }
}

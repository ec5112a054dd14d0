/*
 * flatMap step of the favorites load that splits one FavoriteList response into an Observable
 * emitting each Favorite in list order.
 */
package com.dorvanex.app.favorites;

import com.dorvanex.app.model.Favorite;
import com.dorvanex.app.model.FavoriteList;

import rx.Observable;
import rx.functions.Func1;

 class FavoritesFlattenFunc implements Func1<FavoriteList, Observable<Favorite>> {

  final
  FavoritesViewModel viewModel;

  FavoritesFlattenFunc(FavoritesViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public Observable<Favorite> call(FavoriteList favoriteList) {
    return Observable.from(favoriteList.getList());
  }
}

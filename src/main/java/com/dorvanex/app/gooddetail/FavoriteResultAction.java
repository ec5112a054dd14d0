/*
 * Result handler for the add-favorite request. The returned list is ignored and isFavorite is set
 * to true, which StarIconMapper turns into the selected star.
 */
package com.dorvanex.app.gooddetail;

import com.dorvanex.app.model.FavoriteList;

import rx.functions.Action1;

class FavoriteResultAction implements Action1<FavoriteList> {
    final GoodDetailViewModel viewModel;

    FavoriteResultAction(GoodDetailViewModel ref) {
        viewModel = ref;
    }

    public void onFavoriteUpdated(FavoriteList ignored) {
        viewModel.isFavorite.setValue(true);
    }

    @Override
    public void call(FavoriteList favoriteList) {
        onFavoriteUpdated(favoriteList);
    }
}

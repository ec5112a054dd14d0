/*
 * Handles a FavoriteList response for GoodDetailViewModel by setting the owner's isFavorite
 * property to false, without reading the response content.
 */
package com.dorvanex.app.gooddetail;

import com.dorvanex.app.model.FavoriteList;

import rx.functions.Action1;

class FavoriteListObserver implements Action1<FavoriteList> {

    private final GoodDetailViewModel owner;

    FavoriteListObserver(GoodDetailViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(FavoriteList favoriteList) {
        this.onFavoriteSuccess(favoriteList);
    }

    public void onFavoriteSuccess(FavoriteList favoriteList) {
        owner.isFavorite.setValue(false);
    }
}

/*
 * Click handler for the title bar star. The clicked view is ignored, and the view model decides
 * whether to add or remove the favorite.
 */
package com.dorvanex.app.gooddetail;

import android.view.View;

import rx.functions.Action1;

class FavoriteClickAction implements Action1<View> {
    final GoodDetailViewModel viewModel;

    FavoriteClickAction(GoodDetailViewModel ref) {
        viewModel = ref;
    }

    public void onFavoriteClicked(View view) {
        viewModel.toggleFavorite();
    }

    @Override
    public void call(View view) {
        onFavoriteClicked(view);
    }
}

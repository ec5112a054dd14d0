/*
 * Maps the favorite flag to the title bar's star drawable: true gives the selected star and false
 * gives the normal star.
 */
package com.dorvanex.app.gooddetail;

import com.dorvanex.app.R;

import rx.functions.Func1;

class StarIconMapper implements Func1<Boolean, Integer> {
    final GoodDetailViewModel viewModel;

    StarIconMapper(GoodDetailViewModel ref) {
        viewModel = ref;
    }

    public Integer toStarIcon(Boolean isFavorite) {
        return isFavorite ? R.drawable.ic_star_selected : R.drawable.ic_star_normal;
    }

    @Override
    public Integer call(Boolean isFavorite) {
        return toStarIcon(isFavorite);
    }
}

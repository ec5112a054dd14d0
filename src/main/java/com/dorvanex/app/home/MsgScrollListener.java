package com.dorvanex.app.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Keeps the banner indicator on the page shown; the looping adapter repeats the banners, so the
 * position is taken modulo their number.
 */
class MsgScrollListener extends RecyclerView.OnScrollListener {

    final BannerViewModel owner;

    MsgScrollListener(BannerViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int size = owner.recyclerModel.getAdapter().size();
        int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        if (size > 0 && first >= 0) {
            owner.binding.indicator.setCurrentIndex(first % size);
        }
    }
}

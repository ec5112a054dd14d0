/*
 * Grid layout manager for the gift list that reports it cannot scroll vertically, so the
 * RecyclerView never scrolls the grid vertically itself.
 */
package com.dorvanex.app.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

class GiftGridLayoutManager extends GridLayoutManager {

    final GiftListViewModel owner;

    GiftGridLayoutManager(final GiftListViewModel vm, final Context context, final int spanCount,
                          final int orientation, final boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        this.owner = vm;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

/*
 * Vertical linear layout manager for the brand list that reports it cannot scroll vertically, so
 * the RecyclerView never scrolls the list itself.
 */
package com.dorvanex.app.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class BrandLayoutManager extends LinearLayoutManager {

    final BrandListViewModel owner;

    BrandLayoutManager(BrandListViewModel owner, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.owner = owner;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

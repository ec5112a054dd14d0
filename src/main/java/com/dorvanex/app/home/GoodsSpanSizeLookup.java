/*
 * Tells the goods grid how many of its two columns each row takes: one for a GoodItemViewModel,
 * both for anything else.
 */
package com.dorvanex.app.home;

import android.support.v7.widget.GridLayoutManager;

import com.dorvanex.app.viewmodel.list.GoodItemViewModel;

class GoodsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final ProductListViewModel owner;

    GoodsSpanSizeLookup(ProductListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public int getSpanSize(int position) {
        // The size() test comes first so get() is never called one past the last item; that
        // position spans both columns.
        if (position != owner.getAdapter().size() && owner.getAdapter().get(position) instanceof GoodItemViewModel) {
            return 1;
        } else return 2;
    }
}

/*
 * Gives each goods item one of two grid columns. Any other item, and the position one past the
 * last item, spans both columns.
 */
package com.dorvanex.app.home;

import android.support.v7.widget.GridLayoutManager;

import com.dorvanex.app.viewmodel.list.GoodItemViewModel;

/**
 * 商品种类布局
 */
class SearchSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final SearchResultViewModel owner;

    SearchSpanSizeLookup(final SearchResultViewModel vm) {
        this.owner = vm;
    }

    @Override
    public int getSpanSize(int position) {
        // For example, with 10 items, position 10 spans 2, and each goods item spans 1.
        return position == owner.getAdapter().size() || !(owner.getAdapter().get(position) instanceof GoodItemViewModel) ? 2 : 1;
    }
}

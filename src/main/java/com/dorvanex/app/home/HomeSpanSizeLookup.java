/*
 * Sets the grid spans for the home list: goods items take one span and every other row takes two.
 */
package com.dorvanex.app.home;

import android.support.v7.widget.GridLayoutManager;

import com.dorvanex.app.viewmodel.list.GoodItemViewModel;

class HomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final HomeViewModel host;

    HomeSpanSizeLookup(HomeViewModel host) {
        this.host = host;
    }

    @Override
    public int getSpanSize(int position) {
        // A position equal to the adapter's size is the extra row past the last item, so it also
        // spans two.
        if (position == host.getAdapter().size()) {
            return 2;
        } else if (host.getAdapter().get(position) instanceof GoodItemViewModel) {
            return 1;
        } else {
            return 2;
        }
    }
}

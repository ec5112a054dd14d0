/*
 * Column spans for the three-column profile grid. Option items take one column; every other row,
 * and any position past the adapter's end, takes all three.
 */
package com.dorvanex.app.favorites;

import android.support.v7.widget.GridLayoutManager;

class MenuSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final MeViewModel owner;

    MenuSpanSizeLookup(MeViewModel owner) {
        this.owner = owner;
    }

    @Override
    public int getSpanSize(int position) {
        if (position < owner.getAdapter().size() &&
                owner.getAdapter().get(position) instanceof OptionItemViewModel) {
            return 1;
        } else {
            return 3;
        }
    }
}

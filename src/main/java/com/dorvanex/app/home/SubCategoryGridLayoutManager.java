/*
 * Grid layout manager for the sub-category buttons that reports it cannot scroll vertically, so
 * the RecyclerView never scrolls the button rows itself.
 */
package com.dorvanex.app.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

class SubCategoryGridLayoutManager extends GridLayoutManager {

    final SubCategoryContainerViewModel owner;

    SubCategoryGridLayoutManager(SubCategoryContainerViewModel owner, Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        this.owner = owner;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

/*
 * Linear layout manager that reports no vertical scrolling, used for the hot goods row; horizontal
 * scrolling keeps the inherited behaviour.
 */
package com.dorvanex.app.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class NonScrollLayoutManager extends LinearLayoutManager {
    final HotContainerViewModel container;

    NonScrollLayoutManager(HotContainerViewModel container, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.container = container;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

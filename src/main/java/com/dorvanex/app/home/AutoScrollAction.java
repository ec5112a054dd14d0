/*
 * Moves a banner RecyclerView forward by one item each time it is called with a tick value. The
 * tick value is ignored; the scroll target is the first visible position plus one.
 */
package com.dorvanex.app.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import rx.functions.Action1;

class AutoScrollAction implements Action1<Long>{

    final BannerViewModel owner;

    final RecyclerView recyclerView;

    AutoScrollAction(final BannerViewModel vm, final RecyclerView recyclerView) {
        this.owner = vm;
        this.recyclerView = recyclerView;
    }

    @Override
    public void call(Long index) {
        // Only linear layout managers can report a first visible position here, so with any other
        // layout manager nothing scrolls.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int first = linearLayoutManager.findFirstVisibleItemPosition();
            recyclerView.smoothScrollToPosition(first + 1);
        }
    }
}

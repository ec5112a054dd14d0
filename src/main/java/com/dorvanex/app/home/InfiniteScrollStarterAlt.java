/*
 * When the banner holds two or more items, scrolls it to a position far from zero and then starts
 * its auto scrolling.
 */
package com.dorvanex.app.home;

class InfiniteScrollStarterAlt implements Runnable {

    final BannerViewModel owner;

    InfiniteScrollStarterAlt(final BannerViewModel vm) {
        this.owner = vm;
    }

    @Override
    public void run() {
        int itemSize = owner.recyclerModel.getAdapter().size();
        if (itemSize > 1) {
            // The position is the item count times 100000; for example, 4 items give 400000.
            owner.recyclerModel.getRecyclerView().scrollToPosition(itemSize * 100000);
            owner.startAutoScroll(owner.recyclerModel.getRecyclerView());
        }
    }
}

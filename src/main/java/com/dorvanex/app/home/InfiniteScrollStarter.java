/*
 * Jumps the banner to a position far from zero and starts auto scrolling, but only when the banner
 * holds more than one item.
 */
package com.dorvanex.app.home;

class InfiniteScrollStarter implements Runnable {

    final BannerViewModel owner;

    InfiniteScrollStarter(final BannerViewModel vm) {
        this.owner = vm;
    }

    @Override
    public void run() {
        int itemSize = owner.recyclerModel.getAdapter().size();
        if (itemSize > 1) {
            // The jump target is a multiple of the item count; for example, 3 items give position
            // 300000.
            owner.recyclerModel.getRecyclerView().scrollToPosition(itemSize * 100000);
            owner.startAutoScroll(owner.recyclerModel.getRecyclerView());
        }
    }
}

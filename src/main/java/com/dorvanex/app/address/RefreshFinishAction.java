/*
 * Runs when the list load ends, updating the empty state and stopping the refresh indicator.
 */
package com.dorvanex.app.address;

import rx.functions.Action0;

class RefreshFinishAction implements Action0 {

    final AddressManageViewModel page;

    RefreshFinishAction(AddressManageViewModel page) {
        this.page = page;
    }

    @Override
    public void call() {
        // Skipped when the page has already been detached from its view.
        if (page.isAttach()) {
            page.updateEmptyState();
            page.getSwipeRefreshLayout().setRefreshing(false);
        }
    }
}

/*
 * Settles the home screen's loading and empty views once a load finishes.
 */
package com.dorvanex.app.home;

import android.view.View;

import rx.functions.Action0;

class UpdateEmptyViewAction implements Action0 {

    final HomeViewModel host;

    UpdateEmptyViewAction(HomeViewModel host) {
        this.host = host;
    }

    @Override
    public void call() {
        // Skipped when the model is detached, so no views are touched after the screen goes away.
        if (host.isAttach()) {
            host.getLoadingView().setVisibility(View.GONE);
            // If the content view is INVISIBLE, the empty container is shown; if it is VISIBLE or
            // GONE, the empty container is hidden.
            if (host.getContentView().getVisibility() == View.INVISIBLE) {
                host.getEmptyContainer().setVisibility(View.VISIBLE);
            } else {
                host.getEmptyContainer().setVisibility(View.GONE);
            }
        }
    }
}

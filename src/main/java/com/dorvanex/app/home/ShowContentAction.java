package com.dorvanex.app.home;

import android.view.View;

import rx.functions.Action0;

class ShowContentAction implements Action0 {

    final HomeViewModel host;

    ShowContentAction(HomeViewModel host) {
        this.host = host;
    }

    @Override
    public void call() {
        // Swaps includeRecycler out for rightContainer before reloading, so the home content is
        // shown while the index loads.
        host.getView().getBinding().includeRecycler.setVisibility(View.GONE);
        host.getView().getBinding().rightContainer.setVisibility(View.VISIBLE);
        host.loadHomeIndex();
    }
}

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
        // Swaps the error view for the loading view while the index reloads;
        // UpdateEmptyViewAction settles both when the request ends.
        host.getEmptyContainer().setVisibility(View.GONE);
        host.getLoadingView().setVisibility(View.VISIBLE);
        host.loadHomeIndex();
    }
}

/*
 * Retry callback for the network-error empty view; each call reloads MeViewModel's extra menu
 * entries.
 */
package com.dorvanex.app.favorites;

import rx.functions.Action0;

class RefreshAction implements Action0 {
    final MeViewModel owner;

    RefreshAction(MeViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        owner.loadExtFunction();
    }
}

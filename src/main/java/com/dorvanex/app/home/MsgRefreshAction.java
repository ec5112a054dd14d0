package com.dorvanex.app.home;

import rx.functions.Action0;

/**
 * Retry of the empty message list: loads the first page again.
 */
class MsgRefreshAction implements Action0 {

    final SystemMsgViewModel owner;

    MsgRefreshAction(SystemMsgViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        owner.onRefresh();
    }
}

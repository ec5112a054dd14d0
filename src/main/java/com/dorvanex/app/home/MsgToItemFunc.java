/*
 * Second step of the system message pipeline: builds one row view model per message; toList later
 * gathers a page's rows.
 */
package com.dorvanex.app.home;

import com.dorvanex.app.model.Msg;

import rx.functions.Func1;

/**
 * Wraps each message in its list row.
 */
class MsgToItemFunc implements Func1<Msg, MsgViewModel> {

    final SystemMsgViewModel owner;

    MsgToItemFunc(SystemMsgViewModel owner) {
        this.owner = owner;
    }

    @Override
    public MsgViewModel call(Msg msg) {
        return new MsgViewModel(msg);
    }
}

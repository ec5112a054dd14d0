/*
 * Rx callback that gets a MsgPop and asks MainActivity to show it, but only when the pop carries a
 * message. A pop whose getMsg() is null is dropped quietly, and call throws ClassCastException for
 * any other type.
 */
package com.dorvanex.app.view.activity;

import com.dorvanex.app.model.MsgPop;

import rx.functions.Action1;

class MsgPopAction implements Action1 {
    final MainActivity activity;

    MsgPopAction(MainActivity activity) {
        this.activity = activity;
    }

    public void handleMsgPop(MsgPop pop) {
        if (pop.getMsg() != null) {
            activity.showMsgPop(pop);
        }

    }

    @Override
    public void call(Object o) {
        handleMsgPop((MsgPop) o);
    }
}

/*
 * Click callback tied to one MsgPop: a click opens CommonWebViewActivity on the href of that pop's
 * message. It reads pop.getMsg() with no check, so the pop must already carry a message, which is
 * the only kind MsgPopAction passes on to be shown.
 */
package com.dorvanex.app.view.activity;

import android.view.View;

import com.dorvanex.app.model.MsgPop;

import rx.functions.Action1;

class MsgPopClickAction implements Action1 {
    final MainActivity activity;
    final MsgPop pop;

    MsgPopClickAction(MainActivity activity, MsgPop pop) {
        this.activity = activity;
        this.pop = pop;
    }

    public void onMsgPopClick(View v) {
        activity.startActivity(CommonWebViewActivity.newIntent(activity.getContext(),
                pop.getMsg().getHref()));
    }

    @Override
    public void call(Object o) {
        onMsgPopClick((View) o);
    }
}

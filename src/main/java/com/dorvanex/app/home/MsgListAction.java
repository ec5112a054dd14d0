package com.dorvanex.app.home;

import android.view.View;

import com.dorvanex.app.view.activity.MsgListActivity;

import rx.functions.Action1;

/**
 * System row of the message centre: opens the system message list.
 */
class MsgListAction implements Action1<View> {

    final MessageCenterViewModel owner;

    MsgListAction(MessageCenterViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(View view) {
        owner.getContext().startActivity(MsgListActivity.newIntent(owner.getContext()));
    }
}

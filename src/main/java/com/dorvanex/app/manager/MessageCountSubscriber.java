package com.dorvanex.app.manager;

import com.dorvanex.app.model.MsgCount;

import rx.functions.Action1;

class MessageCountSubscriber implements Action1 {
    final MessageCountManager owner;

    MessageCountSubscriber(MessageCountManager owner) {
        this.owner = owner;
    }

    public void onMessageCount(MsgCount pItem) {
        owner.serverMessageCount.setValue(pItem.getCount());
        owner.sendMessageCount();
    }

    @Override
    public void call(Object pItem) {
        onMessageCount((MsgCount) pItem);
    }
}

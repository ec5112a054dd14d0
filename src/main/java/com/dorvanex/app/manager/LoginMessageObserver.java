package com.dorvanex.app.manager;

import com.qiyukf.unicorn.api.Unicorn;

import rx.functions.Action1;

class LoginMessageObserver implements Action1 {
    final MessageCountManager owner;

    LoginMessageObserver(MessageCountManager owner) {
        this.owner = owner;
    }

    public void onLoginChanged(Boolean isLoggedIn) {
        if (isLoggedIn) {
            owner.fetchMessageCount();
            Unicorn.addUnreadCountChangeListener(owner.unreadListener, true);

        } else {
            owner.imUnreadCount.setValue(0);
            owner.serverMessageCount.setValue(0);
            owner.sendMessageCount();
            Unicorn.addUnreadCountChangeListener(owner.unreadListener, false);
        }
    }

    @Override
    public void call(Object pItem) {
        onLoginChanged((Boolean) pItem);
    }
}

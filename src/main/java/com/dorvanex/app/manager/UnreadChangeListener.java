package com.dorvanex.app.manager;

import com.qiyukf.unicorn.api.UnreadCountChangeListener;

class UnreadChangeListener implements UnreadCountChangeListener {
    final MessageCountManager owner;

    UnreadChangeListener(MessageCountManager owner) {
        this.owner = owner;
    }

    @Override
    public void onUnreadCountChange(int i) {
        owner.imUnreadCount.setValue(i);
        owner.sendMessageCount();
    }
}

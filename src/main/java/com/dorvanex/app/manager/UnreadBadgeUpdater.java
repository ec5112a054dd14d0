package com.dorvanex.app.manager;

import com.dorvanex.app.view.widget.BadgeUtils;

import rx.functions.Action1;

class UnreadBadgeUpdater implements Action1<Integer> {
  final UnreadBadgeBinder parent;

  UnreadBadgeUpdater(UnreadBadgeBinder unreadBadgeBinder) {
    parent = unreadBadgeBinder;
  }

  /**
   * update unread message count
   */
  @Override
  public void call(Integer count) {
    BadgeUtils.setBadgeCount(parent.view.getView().getBinding().icon, count);
  }
}

/*
 * Subscriber action in refreshUserInfo that stores the fetched user.
 */
package com.dorvanex.app.manager;

import com.dorvanex.app.model.UserInfo;

import rx.functions.Action1;

/**
 * description: 用户资料更新
 */
class UserInfoUpdater implements Action1<UserInfo> {
    final SessionManager owner;

    UserInfoUpdater(SessionManager owner) {
        this.owner = owner;
    }

    public void update(UserInfo userInfo) {
        // setUserInfo both updates the derived properties and persists the record.
        owner.setUserInfo(userInfo);
    }


    @Override
    public void call(UserInfo userInfo) {
        update(userInfo);
    }
}

/*
 * Maps a user record to its avatar string, so SessionManager can derive a reactive avatar property
 * from the user stream.
 */
package com.dorvanex.app.manager;

import com.dorvanex.app.model.UserInfo;

import rx.functions.Func1;

/**
 * 头像字段绑定
 */
class AvatarMapper implements Func1<UserInfo, String> {
    final SessionManager owner;


    AvatarMapper(SessionManager owner) {
        this.owner = owner;
    }

    public String toAvatar(UserInfo userInfo) {
        // A null user yields an empty string instead of null.
        return userInfo == null ? "" : userInfo.getHeadimg();
    }

    @Override
    public String call(UserInfo userInfo) {
        return toAvatar(userInfo);
    }
}

/*
 * Maps a user record to its username for SessionManager's nickname property.
 */
package com.dorvanex.app.manager;

import com.dorvanex.app.model.UserInfo;

import rx.functions.Func1;

class UsernameMapper implements Func1<UserInfo, String> {
    final SessionManager owner;

    UsernameMapper(SessionManager owner) {
        this.owner = owner;
    }

    public String toUsername(UserInfo userInfo) {
        // A null user yields an empty string instead of null.
        return userInfo == null ? "" : userInfo.getUsername();
    }

    @Override
    public String call(UserInfo userInfo) {
        return toUsername(userInfo);
    }
}

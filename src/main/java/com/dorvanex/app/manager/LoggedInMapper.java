/*
 * Maps the current user record to a logged-in flag for SessionManager's derived property.
 */
package com.dorvanex.app.manager;

import com.dorvanex.app.model.UserInfo;

import rx.functions.Func1;

/**
 * 是否登录
 */
class LoggedInMapper implements Func1<UserInfo, Boolean> {

    final SessionManager owner;

    LoggedInMapper(SessionManager owner) {
        this.owner = owner;
    }

    public Boolean toLoggedIn(UserInfo userInfo) {
        // Logged in means only that a user record exists; the token is not consulted.
        return userInfo != null;
    }

    @Override
    public Boolean call(UserInfo userInfo) {
        return toLoggedIn(userInfo);
    }
}

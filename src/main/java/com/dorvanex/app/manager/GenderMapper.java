/*
 * Maps a user record to a gender label, so SessionManager can expose gender as a derived reactive
 * property.
 */
package com.dorvanex.app.manager;

import com.dorvanex.app.AppContext;
import com.dorvanex.app.R;
import com.dorvanex.app.model.UserInfo;

import io.galvafen.utils.util.Strings;

import rx.functions.Func1;

/**
 * 用户性别映射
 */
class GenderMapper implements Func1<UserInfo, String> {
    final SessionManager owner;

    GenderMapper(SessionManager owner) {
        this.owner = owner;
    }

    public String toGender(UserInfo userInfo) {
        // A null user and an empty gender both fall back to the localized unknown string, which is
        // resolved through the application context on each call.
        return userInfo == null || Strings.isEmpty(userInfo.getGender())
                ? AppContext.getInstance().getString(R.string.unknown)
                : userInfo.getGender();

    }

    @Override
    public String call(UserInfo userInfo) {
        return toGender(userInfo);
    }
}

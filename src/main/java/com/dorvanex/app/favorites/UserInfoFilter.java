/*
 * Rx filter that passes only non-null user info, so the UserRankAction downstream can read the
 * rank without its own null check.
 */
package com.dorvanex.app.favorites;

import com.dorvanex.app.model.UserInfo;

import rx.functions.Func1;

class UserInfoFilter implements Func1<UserInfo, Boolean> {
    final MeTopInfoViewModel viewModel;

    UserInfoFilter(MeTopInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public Boolean hasUser(UserInfo userInfo) {
        return userInfo != null;
    }

    @Override
    public Boolean call(UserInfo userInfo) {
        return hasUser(userInfo);
    }
}

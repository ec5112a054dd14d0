/*
 * Passes each user-info value that MeOrderViewModel's stream emits to bindUserInfo, which updates
 * the order badges.
 */
package com.dorvanex.app.favorites;

import com.dorvanex.app.model.UserInfo;

import rx.functions.Action1;

class UserInfoAction implements Action1<UserInfo> {
    final MeOrderViewModel viewModel;

    UserInfoAction(MeOrderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(UserInfo userInfo) {
        viewModel.bindUserInfo(userInfo);
    }
}

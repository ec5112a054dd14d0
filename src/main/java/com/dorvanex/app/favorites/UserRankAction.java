/*
 * Rx action that passes each user info's rank to the top info card, which maps it to a badge
 * drawable; userInfo must be non-null.
 */
package com.dorvanex.app.favorites;

import com.dorvanex.app.model.UserInfo;

import rx.functions.Action1;

class UserRankAction implements Action1<UserInfo> {
    final MeTopInfoViewModel viewModel;

    UserRankAction(MeTopInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void updateRank(UserInfo userInfo) {
        viewModel.updateRankIcon(userInfo.getRank());
    }

    @Override
    public void call(UserInfo userInfo) {
        updateRank(userInfo);
    }
}

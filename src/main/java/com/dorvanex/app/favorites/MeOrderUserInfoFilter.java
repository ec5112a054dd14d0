/*
 * Passes a UserInfo on only when it is non-null and the MeOrderViewModel reports itself attached.
 * All other emissions are filtered out.
 */
package com.dorvanex.app.favorites;

import com.dorvanex.app.model.UserInfo;

import rx.functions.Func1;

class MeOrderUserInfoFilter implements Func1<UserInfo, Boolean> {
    final MeOrderViewModel viewModel;

    MeOrderUserInfoFilter(MeOrderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Boolean call(UserInfo userInfo) {
        return userInfo != null && viewModel.isAttach();
    }
}

package com.dorvanex.app.favorites;

import com.dorvanex.app.R;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.model.UserInfo;

import io.galvafen.utils.common.ToastHelper;

import rx.functions.Action1;

/**
 * Last step of the avatar upload, run on the main thread. It stores the fetched UserInfo in
 * SessionManager, then shows the change-success toast using the view model's context and strings.
 */
class SaveUserInfoAction implements Action1 {

    final PersonalInfoViewModel viewModel;
    
    SaveUserInfoAction(PersonalInfoViewModel viewModel){
        this.viewModel = viewModel;
    }
    public void onSaved(UserInfo userInfo) {
        SessionManager.getInstance().setUserInfo(userInfo);
        ToastHelper.showMessage(viewModel.getContext(), viewModel.getString(R.string.change_success));
    }

    @Override
    public void call(Object o) {
        onSaved((UserInfo) o);
    }
}

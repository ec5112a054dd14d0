/*
 * Local sign-out, attached with doOnUnsubscribe to the logout request, so it runs however that
 * request ends. It clears the session, refreshes the token, hides the loading dialog and sends a
 * TabChangeEvent for tab 0 on the "tab_type" bus channel. The app opens the phone-verification
 * screen and closes SettingActivity only while the view model is still attached.
 */
package com.dorvanex.app.favorites;

import com.dorvanex.app.event.TabChangeEvent;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.view.activity.SettingActivity;
import com.dorvanex.app.view.activity.VerifyPhoneActivity;

import io.galvafen.library.AppManager;
import io.galvafen.library.rx.bus.RxBus;
import io.galvafen.utils.common.LoadingHelper;

import rx.functions.Action0;

class LogoutAction implements Action0 {

    final SettingViewModel viewModel;
    
    LogoutAction(SettingViewModel viewModel){
        this.viewModel = viewModel;
    }
    public void call() {
        SessionManager.getInstance().logout();
        SessionManager.getInstance().refreshToken();
        LoadingHelper.hideMaterLoading();
        RxBus.getDefault().send(new TabChangeEvent(0), "tab_type");
        if (viewModel.isAttach()) {
            viewModel.getContext().startActivity(VerifyPhoneActivity.createVerifyPhoneIntent(viewModel.getContext()));
            AppManager.finishActivity(SettingActivity.class);
        }
    }
}

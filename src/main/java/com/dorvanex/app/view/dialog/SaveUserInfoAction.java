/*
 * Stores the profile that ends GenderDialog's update chain into the session.
 */
package com.dorvanex.app.view.dialog;

import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.model.UserInfo;

import rx.functions.Action1;

class SaveUserInfoAction implements Action1 {
    final GenderDialog dialog;

    SaveUserInfoAction(GenderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call(Object o) {
        // The action is raw-typed, so the item has to be cast. A value that is not a UserInfo
        // throws ClassCastException.
        saveUserInfo((UserInfo) o);
    }

    public void saveUserInfo(UserInfo userInfo) {
        SessionManager.getInstance().setUserInfo(userInfo);
    }
}

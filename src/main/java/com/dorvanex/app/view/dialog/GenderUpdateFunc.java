/*
 * After the gender update succeeds, discards its empty result and fetches the current user profile
 * through the dialog's api, applying the same error-handling transform.
 */
package com.dorvanex.app.view.dialog;

import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.model.UserInfo;

import rx.Observable;
import rx.functions.Func1;

class GenderUpdateFunc implements Func1<Void,Observable<UserInfo>> {
    final GenderDialog dialog;

    GenderUpdateFunc(GenderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Observable<UserInfo> call(Void response) {
        return fetchUserInfo(response);
    }

    public Observable<UserInfo> fetchUserInfo(Void response) {
        return dialog.api.getUserInfo().compose(new ErrorHandlingTransformer<UserInfo>());
    }
}

/*
 * Second flatMap step of the avatar upload. Whatever the upload emitted, it requests the current
 * user info from UserApi with ErrorHandlingTransformer applied, so the chain goes on with a fresh
 * UserInfo for the later steps.
 */
package com.dorvanex.app.favorites;

import com.dorvanex.app.api.UserApi;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.model.UserInfo;

import rx.Observable;
import rx.functions.Func1;

class FetchUserInfoFunc implements Func1 {

    final PersonalInfoViewModel viewModel;
    
    FetchUserInfoFunc(PersonalInfoViewModel viewModel){
        this.viewModel = viewModel;
    }
    public Observable<UserInfo> fetchUserInfo(Object uploadResult) {
        return  ApiFactory.createService(UserApi.class).getUserInfo().compose(new ErrorHandlingTransformer<UserInfo>());
    }

    @Override
    public Object call(Object o) {
        return fetchUserInfo(o);
    }
}

/*
 * Receives the URL string that the first-URLs request in loadAboutUs emits and opens it in
 * CommonWebViewActivity with the view model's context; a value that is not a String fails the
 * cast.
 */
package com.dorvanex.app.favorites;

import com.dorvanex.app.view.activity.CommonWebViewActivity;

import rx.functions.Action1;

class OpenAboutUsAction implements Action1 {

    final SettingViewModel viewModel;
    
    OpenAboutUsAction(SettingViewModel viewModel){
        this.viewModel = viewModel;
    }

    public void onAboutUsLoaded(String aboutUsUrl) {
        viewModel.getContext().startActivity(CommonWebViewActivity.newIntent(viewModel.getContext(), aboutUsUrl));
    }

    @Override
    public void call(Object o) {
        onAboutUsLoaded((String) o);
    }
}

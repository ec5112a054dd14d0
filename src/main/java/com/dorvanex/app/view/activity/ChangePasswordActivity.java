/*
 * Password-change screen wrapping a ChangePasswordViewModel; it has no newIntent helper, so
 * callers build the launching intent themselves.
 */
package com.dorvanex.app.view.activity;

import com.dorvanex.app.account.ChangePasswordViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;

/**
 * 描述：修改密码
 */
public class ChangePasswordActivity extends ViewModelActivity {

    @Override
    public BaseViewModel createViewModel() {
        return buildViewModel();
    }

    /**
     * Built without arguments, so no data from the intent is passed in.
     */
    public ChangePasswordViewModel buildViewModel() {
        ChangePasswordViewModel changePasswordViewModel = new ChangePasswordViewModel();
        return changePasswordViewModel;
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {
        bindViewModel((ChangePasswordViewModel) viewModel);
    }

    public void bindViewModel(ChangePasswordViewModel viewModel) {
    }
}

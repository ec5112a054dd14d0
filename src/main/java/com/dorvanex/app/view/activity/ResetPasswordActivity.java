/*
 * Reset password screen: the factory stores a phone number under "data" and an int under "flag".
 * createResetPasswordViewModel reads both back to build the ResetPasswordViewModel. onViewAttached
 * casts the model back for the empty bind hook.
 */
package com.dorvanex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.dorvanex.app.account.ResetPasswordViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;

public class ResetPasswordActivity extends ViewModelActivity {
    public static Intent createResetPasswordIntent(Context context, String phone, int flag) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra("data", phone);
        intent.putExtra("flag", flag);
        return intent;
    }

    @Override
    public BaseViewModel createViewModel() {
        return createResetPasswordViewModel();
    }

    public ResetPasswordViewModel createResetPasswordViewModel() {
        String phone = getIntent().getStringExtra("data");
        // With no "flag" extra, the model receives 1.
        int callback = getIntent().getIntExtra("flag", 1);
        return new ResetPasswordViewModel(phone, callback);
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {
        bindResetPasswordViewModel((ResetPasswordViewModel) viewModel);
    }

    public void bindResetPasswordViewModel(ResetPasswordViewModel viewModel) {

    }
}

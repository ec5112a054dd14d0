/*
 * Login screen: a String passed to newIntent under "data" is read back in buildViewModel and given
 * to the LoginViewModel.
 */
package com.dorvanex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.dorvanex.app.account.LoginViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;

public class LoginActivity extends ViewModelActivity {
    public static Intent newIntent(Context context, String data) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("data", data);
        return intent;
    }

    @Override
    public BaseViewModel createViewModel() {
        return buildViewModel();
    }

    public LoginViewModel buildViewModel() {
        // Null when the screen was started without this extra, as through an intent not built by
        // newIntent.
        String data = getIntent().getStringExtra("data");

        LoginViewModel loginViewModel = new LoginViewModel(data);
        return loginViewModel;
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {
        bindViewModel((LoginViewModel) viewModel);
    }

    public void bindViewModel(LoginViewModel viewModel) {
    }
}

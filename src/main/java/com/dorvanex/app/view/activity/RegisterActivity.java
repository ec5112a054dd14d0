/*
 * Register screen: the phone number passed to createRegisterIntent is stored under "data" and read
 * back to build the RegisterViewModel. onViewAttached casts the model back for the empty bind
 * hook.
 */
package com.dorvanex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.dorvanex.app.account.RegisterViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;

public class RegisterActivity extends ViewModelActivity {
    public static Intent createRegisterIntent(Context context, String phone) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("data", phone);
        return intent;
    }

    @Override
    public BaseViewModel createViewModel() {
        return createRegisterViewModel();
    }

    public RegisterViewModel createRegisterViewModel() {
        // Must match the "data" key written by createRegisterIntent; with no extra, the model gets
        // null.
        String phone = getIntent().getStringExtra("data");
        return new RegisterViewModel(phone);
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {
        bindRegisterViewModel((RegisterViewModel) viewModel);
    }

    public void bindRegisterViewModel(RegisterViewModel viewModel) {

    }
}

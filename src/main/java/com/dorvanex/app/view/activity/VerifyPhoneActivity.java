/*
 * Phone verification screen that builds a VerifyPhoneViewModel with no arguments, from an intent
 * without extras. onViewAttached casts the attached model back to that type for the empty bind
 * hook.
 */
package com.dorvanex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.dorvanex.app.account.VerifyPhoneViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;

public class VerifyPhoneActivity extends ViewModelActivity {

    public static Intent createVerifyPhoneIntent(Context context) {
        Intent intent = new Intent(context, VerifyPhoneActivity.class);
        return intent;
    }

    @Override
    public BaseViewModel createViewModel() {
        return createVerifyPhoneViewModel();
    }

    public VerifyPhoneViewModel createVerifyPhoneViewModel() {
        return new VerifyPhoneViewModel();
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {
        // The cast matches what createVerifyPhoneViewModel returns.
        bindVerifyPhoneViewModel((VerifyPhoneViewModel) viewModel);
    }

    public void bindVerifyPhoneViewModel(VerifyPhoneViewModel viewModel) {

    }
}

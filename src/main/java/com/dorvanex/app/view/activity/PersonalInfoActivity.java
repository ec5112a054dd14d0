/*
 * Screen that hosts a PersonalInfoViewModel. The intent factory adds no extras, and the model is
 * built with no arguments. onViewAttached casts the attached BaseViewModel back to
 * PersonalInfoViewModel for the empty bind hook.
 */
package com.dorvanex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.dorvanex.app.favorites.PersonalInfoViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;

public class PersonalInfoActivity extends ViewModelActivity {

    public static Intent createPersonalInfoIntent(Context context) {
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        return intent;
    }

    @Override
    public BaseViewModel createViewModel() {
        return createPersonalInfoViewModel();
    }

    public PersonalInfoViewModel createPersonalInfoViewModel() {
        return new PersonalInfoViewModel();
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {
        // The cast holds because createViewModel always returns a PersonalInfoViewModel.
        bindPersonalInfoViewModel((PersonalInfoViewModel) viewModel);
    }

    public void bindPersonalInfoViewModel(PersonalInfoViewModel viewModel) {

    }
}

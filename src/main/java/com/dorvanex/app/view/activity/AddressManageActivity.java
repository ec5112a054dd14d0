/*
 * Address-management screen; it takes no extras and builds a new AddressManageViewModel each time
 * the base class asks for one, with an empty binding hook.
 */
package com.dorvanex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.dorvanex.app.address.AddressManageViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;

/**
 * 描述：地址管理
 */
public class AddressManageActivity extends ViewModelActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, AddressManageActivity.class);
    }

    @Override
    public BaseViewModel createViewModel() {
        return buildViewModel();
    }

    public AddressManageViewModel buildViewModel() {
        AddressManageViewModel addressManageViewModel = new AddressManageViewModel();
        return addressManageViewModel;
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {
        bindViewModel((AddressManageViewModel) viewModel);
    }

    /**
     * Nothing is bound here; the screen's work is left to the view model.
     */
    public void bindViewModel(AddressManageViewModel viewModel) {
    }
}

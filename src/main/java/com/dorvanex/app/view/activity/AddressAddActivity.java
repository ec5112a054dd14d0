/*
 * Screen for adding an address, driven by an AddressEditModel built with no arguments; the back
 * key is routed through the view model instead of closing the screen directly.
 */
package com.dorvanex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.dorvanex.app.address.AddressEditModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;

/**
 * 描述：添加地址
 */
public class AddressAddActivity extends ViewModelActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, AddressAddActivity.class);
    }

    @Override
    public BaseViewModel createViewModel() {
        return buildViewModel();
    }

    public AddressEditModel buildViewModel() {
        AddressEditModel addressEditModel = new AddressEditModel();
        return addressEditModel;
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {
        bindViewModel((AddressEditModel) viewModel);
    }

    public void bindViewModel(AddressEditModel viewModel) {
    }

    /**
     * super is not called, so the view model's give-up action, run against its root view, decides
     * whether the screen closes.
     */
    @Override
    public void onBackPressed() {
        ((AddressEditModel) getViewModel()).createGiveUpAction().call(getViewModel().getRootView());
    }
}

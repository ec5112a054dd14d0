/*
 * Screen for editing an existing address: the Consignee travels in the intent as a Serializable
 * under "extra_consignee" and is handed to the AddressEditViewModel, and back presses go to the
 * view model's cancel action.
 */
package com.dorvanex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.dorvanex.app.model.Consignee;
import com.dorvanex.app.address.AddressEditViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;

/**
 * 描述：编辑地址
 */
public class AddressEditActivity extends ViewModelActivity {

    public static Intent newIntent(Context context, Consignee consignee) {
        Intent intent = new Intent(context, AddressEditActivity.class);
        intent.putExtra("extra_consignee", consignee);
        return intent;
    }

    @Override
    public BaseViewModel createViewModel() {
        return buildViewModel();
    }

    public AddressEditViewModel buildViewModel() {
        // getExtras() is null when the intent has no extras at all, so this screen must be started
        // with an intent from newIntent.
        AddressEditViewModel addressEditViewModel = new AddressEditViewModel((Consignee) getIntent().getExtras().getSerializable("extra_consignee"));
        return addressEditViewModel;
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {
        bindViewModel((AddressEditViewModel) viewModel);
    }

    public void bindViewModel(AddressEditViewModel viewModel) {
    }

    /**
     * super is not called, so the activity only closes if the cancel action closes it.
     */
    @Override
    public void onBackPressed() {
        ((AddressEditViewModel)getViewModel()).cancelClickAction().call(getViewModel().getRootView());
    }
}

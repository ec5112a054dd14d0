/*
 * Gives the ViewModelFragment base class a CartViewModel when it calls createViewModel and
 * otherwise stays inert. newInstance attaches an empty arguments bundle, and initView and
 * onViewAttached have empty bodies, so no view is prepared and the attached view model is ignored.
 */
package com.dorvanex.app.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dorvanex.app.cart.CartViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelFragment;

public class EmptyViewModelFragment extends ViewModelFragment {

    public EmptyViewModelFragment() {
    }

    public static EmptyViewModelFragment newInstance() {
        Bundle args = new Bundle();

        EmptyViewModelFragment fragment = new EmptyViewModelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public BaseViewModel createViewModel() {
        return new CartViewModel();
    }

    @Override
    public void initView() {

    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {

    }

}

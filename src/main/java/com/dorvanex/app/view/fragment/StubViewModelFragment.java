/*
 * Returns a HomeViewModel from createViewModel for the ViewModelFragment base class and adds
 * nothing else. newInstance attaches an empty arguments bundle, and the initView and
 * onViewAttached hooks are empty, so the fragment sets up no views and never uses the model.
 */
package com.dorvanex.app.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dorvanex.app.home.HomeViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelFragment;

public class StubViewModelFragment extends ViewModelFragment {

    public StubViewModelFragment() {
    }

    public static StubViewModelFragment newInstance() {
        Bundle args = new Bundle();

        StubViewModelFragment fragment = new StubViewModelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public BaseViewModel createViewModel() {
        return new HomeViewModel();
    }

    @Override
    public void initView() {

    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {

    }

}

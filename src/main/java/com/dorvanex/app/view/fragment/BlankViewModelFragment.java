/*
 * Supplies a CategoryScreenViewModel to the ViewModelFragment base class whenever it calls
 * createViewModel, and does nothing else. The newInstance factory attaches an empty arguments
 * bundle, and initView and onViewAttached are left empty, so this fragment binds no views and
 * never reads its view model.
 */
package com.dorvanex.app.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dorvanex.app.category.CategoryScreenViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelFragment;

public class BlankViewModelFragment extends ViewModelFragment {

    public BlankViewModelFragment() {
    }

    public static BlankViewModelFragment newInstance() {
        Bundle args = new Bundle();

        BlankViewModelFragment fragment = new BlankViewModelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public BaseViewModel createViewModel() {
        return new CategoryScreenViewModel();
    }

    @Override
    public void initView() {

    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {

    }
}

/*
 * Hands a MeViewModel to the ViewModelFragment base class through createViewModel and adds no
 * behaviour of its own. newInstance attaches an empty arguments bundle, and both view hooks,
 * initView and onViewAttached, are empty, so no views are set up or bound to the model.
 */
package com.dorvanex.app.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dorvanex.app.favorites.MeViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelFragment;

public class DefaultViewModelFragment extends ViewModelFragment {

    public DefaultViewModelFragment() {
    }

    public static DefaultViewModelFragment newInstance() {
        Bundle args = new Bundle();

        DefaultViewModelFragment fragment = new DefaultViewModelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public BaseViewModel createViewModel() {
        return new MeViewModel();
    }

    @Override
    public void initView() {

    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {

    }

}

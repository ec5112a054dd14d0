/*
 * Screen that hosts a PointListViewModel created with no arguments, from an intent that carries no
 * extras. onViewAttached casts the attached model back for the empty bind hook.
 */
package com.dorvanex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.dorvanex.app.favorites.PointListViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;

public class PointActivity extends ViewModelActivity {

    public static Intent createPointIntent(Context context) {
        Intent intent = new Intent(context, PointActivity.class);
        return intent;
    }

    @Override
    public BaseViewModel createViewModel() {
        return createPointViewModel();
    }

    public PointListViewModel createPointViewModel() {
        return new PointListViewModel();
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {
        // Safe as a cast only because createViewModel returns a PointListViewModel.
        bindPointViewModel((PointListViewModel) viewModel);
    }

    public void bindPointViewModel(PointListViewModel viewModel) {

    }
}

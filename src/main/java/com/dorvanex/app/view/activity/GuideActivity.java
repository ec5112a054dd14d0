/*
 * Guide screen that builds a GuideViewModel without arguments and binds nothing itself; newIntent
 * carries no extras.
 */
package com.dorvanex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.dorvanex.app.viewmodel.GuideViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;

public class GuideActivity extends ViewModelActivity {
    public static Intent newIntent(Context context) {
        return new Intent(context, GuideActivity.class);
    }

    @Override
    public BaseViewModel createViewModel() {
        return buildViewModel();
    }

    /**
     * A new view model on each call, with nothing read from the intent.
     */
    public GuideViewModel buildViewModel() {
        GuideViewModel guideViewModel = new GuideViewModel();
        return guideViewModel;
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {
        bindViewModel((GuideViewModel) viewModel);
    }

    public void bindViewModel(GuideViewModel viewModel) {
    }
}

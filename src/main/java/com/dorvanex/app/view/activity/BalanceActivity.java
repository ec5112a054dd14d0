/*
 * Balance screen that shows a MoneyLogViewModel; it takes no intent extras and its binding hook
 * does nothing.
 */
package com.dorvanex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.dorvanex.app.favorites.MoneyLogViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;

public class BalanceActivity extends ViewModelActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, BalanceActivity.class);
    }

    @Override
    public BaseViewModel createViewModel() {
        return buildViewModel();
    }

    /**
     * A new view model per call, built without arguments, so nothing from the launching intent
     * reaches it.
     */
    public MoneyLogViewModel buildViewModel() {
        MoneyLogViewModel moneyLogViewModel = new MoneyLogViewModel();
        return moneyLogViewModel;
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {
        bindViewModel((MoneyLogViewModel) viewModel);
    }

    public void bindViewModel(MoneyLogViewModel viewModel) {
    }
}

/*
 * Cart screen backed by a CartViewModel created without arguments; the view-attached callback only
 * casts the model and passes it to an empty bindViewModel.
 */
package com.dorvanex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.dorvanex.app.cart.CartViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;

public class CartActivity extends ViewModelActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, CartActivity.class);
    }

    @Override
    public BaseViewModel createViewModel() {
        return buildViewModel();
    }

    public CartViewModel buildViewModel() {
        CartViewModel cartViewModel = new CartViewModel();
        return cartViewModel;
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {
        // The cast holds because createViewModel only ever returns a CartViewModel.
        bindViewModel((CartViewModel) viewModel);
    }

    public void bindViewModel(CartViewModel viewModel) {
    }
}

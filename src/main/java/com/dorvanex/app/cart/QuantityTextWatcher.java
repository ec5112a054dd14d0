/*
 * Binding callback returned by CartItemViewModel.getAfterTextChanged, one new instance per call,
 * for the quantity field's after-text-changed event.
 */
package com.dorvanex.app.cart;

import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Editable;

class QuantityTextWatcher implements TextViewBindingAdapter.AfterTextChanged {

    final CartItemViewModel viewModel;

    QuantityTextWatcher(CartItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

/*
 * Copies the text of a cart row's quantity field back into the row view model's quantity
 * observable whenever the binding's text watcher reports a change. This completes the two-way
 * quantity binding.
 */
package com.dorvanex.app.binding;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;

import com.dorvanex.app.cart.CartItemViewModel;

import io.galvafen.library.rx.RxProperty;

class CartItemEditListener
        implements InverseBindingListener {

    final CartItemBinding binding;

    CartItemEditListener(CartItemBinding cartitembinding) {
        binding = cartitembinding;
    }

    @Override
    public void onChange() {
        String s = TextViewBindingAdapter.getTextString(binding.quantityEdit);
        CartItemViewModel viewModel = binding.viewModel;
        boolean flag = viewModel != null ? true : false;
        // Any missing link from the view model to the observable drops the edit without throwing.
        if (!flag) return;
        RxProperty<String> quantityProperty = viewModel.getNumText();
        flag = quantityProperty != null ? true : false;
        if (!flag) return;
        ObservableField<String> obQuantity = quantityProperty.getGet();
        flag = obQuantity != null ? true : false;
        if (!flag) return;
        obQuantity.set(s);
    }

}

/*
 * Two-way half of the remark binding. CheckoutBottomBinding installs it as the EditText's
 * text-watcher callback, and after each edit it copies the current text into the bound model's
 * remark. If no model is set, the edit is not stored anywhere.
 */
package com.dorvanex.app.binding;

import com.dorvanex.app.cart.CheckoutBottomViewModel;

class CheckoutBottomInverseListener implements android.databinding.InverseBindingListener {
    final CheckoutBottomBinding binding;

    CheckoutBottomInverseListener(CheckoutBottomBinding viewDataBinding) {
        this.binding = viewDataBinding;
    }

    @Override
    public void onChange() {
        // Writes the edited text back to viewModel.remark
        java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(this.binding.editText);
        CheckoutBottomViewModel viewModel = binding.viewModel;
        boolean viewModelJavaLangObjectNull;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.setRemark(((java.lang.String) (callbackArg_0)));
        }
    }
}

/*
 * Forwards each edit of the binding's EditText to its current view model: onChange reads the text
 * as a String and passes it to onTextChanged, and does nothing while no view model is set.
 */
package com.dorvanex.app.binding;

import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;

class SmartEditTextListener implements InverseBindingListener {

    final SmartEditTextBinding binding;

    SmartEditTextListener(SmartEditTextBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        java.lang.String textString = TextViewBindingAdapter.getTextString(binding.editText);
        boolean viewModelJavaLangObjectNull = false;
        com.dorvanex.app.view.widget.SmartEditTextViewModel viewModel = binding.viewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onTextChanged(textString);
        }
    }

}

/*
 * Inverse half of the edit text binding: on each content change it reads the edit text's string
 * and stores it in the bound model's textField, doing nothing when the model or its text field is
 * null.
 */
package io.galvafen.viewmodel.binding;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;

import io.galvafen.viewmodel.gallery.EditTextViewModel;

/**
 * Listener for inverse binding events.
 */
class EditTextInverseListener implements InverseBindingListener {
    /**
     * Kept for the listener's lifetime, so each change reads the binding's current edit text and
     * model rather than copies taken at construction.
     */
    final EditTextBinding binding;

    EditTextInverseListener(EditTextBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Writes the edit text's content back into viewModel.textField
        String callbackArg_0 = TextViewBindingAdapter.getTextString(binding.editText);
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        EditTextViewModel viewModel = binding.mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // viewModel.textField != null
            boolean viewModelTextFieldJavaLangObjectNull = false;
            // viewModel.textField
            ObservableField<String> viewModelTextField = viewModel.getTextField();

            viewModelTextFieldJavaLangObjectNull = (viewModelTextField) != (null);
            if (viewModelTextFieldJavaLangObjectNull) {




                // Setting the field notifies the binding's local field 0, which marks bit 0x1 so
                // the next pass re-applies this text to the edit text.
                viewModelTextField.set(((java.lang.String) (callbackArg_0)));
            }
        }
    }
}

package com.dorvanex.app.binding;

/**
 * Writes nameEdit's text into viewModel.consigneeText after each edit. The model is read from the binding
 * on every call, so a swapped model gets later edits. With no model or no name field the edit is
 * dropped.
 */
class AddressEditNameListener implements android.databinding.InverseBindingListener {
    final AddressEditBinding binding;

    AddressEditNameListener(AddressEditBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Inverse of viewModel.name.get()
        //         is viewModel.name.set(text)
        java.lang.String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(binding.nameEdit);
        // localize variables for thread safety
        android.databinding.ObservableField<java.lang.String> viewModelName = null;
        com.dorvanex.app.address.AddressFormModel viewModel = binding.viewModel;
        boolean viewModelNotNull = false;
        boolean viewModelNameNotNull = false;

        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {

            viewModelName = viewModel.consigneeText;

            viewModelNameNotNull = (viewModelName) != (null);
            if (viewModelNameNotNull) {
                viewModelName.set(text);
            }
        }
    }
}

package com.dorvanex.app.binding;

/**
 * Writes addressEdit's text into viewModel.addressText after each edit. The model is read from the
 * binding on every call, so a swapped model gets later edits. With no model or no address field
 * the edit is dropped.
 */
class AddressEditAddressListener implements android.databinding.InverseBindingListener {
    final AddressEditBinding binding;

    AddressEditAddressListener(AddressEditBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Inverse of viewModel.address.get()
        //         is viewModel.address.set(text)
        java.lang.String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(binding.addressEdit);
        // localize variables for thread safety
        android.databinding.ObservableField<java.lang.String> viewModelAddress = null;
        boolean viewModelAddressNotNull = false;
        com.dorvanex.app.address.AddressFormModel viewModel = binding.viewModel;
        boolean viewModelNotNull = false;

        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {

            viewModelAddress = viewModel.addressText;

            viewModelAddressNotNull = (viewModelAddress) != (null);
            if (viewModelAddressNotNull) {
                viewModelAddress.set(text);
            }
        }
    }
}

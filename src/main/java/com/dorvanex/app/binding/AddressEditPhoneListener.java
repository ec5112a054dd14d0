package com.dorvanex.app.binding;

/**
 * Writes phoneEdit's text into viewModel.telText after each edit. The model is read from the binding
 * on every call, so a swapped model gets later edits. With no model or no phone field the edit is
 * dropped.
 */
class AddressEditPhoneListener implements android.databinding.InverseBindingListener {
    final AddressEditBinding binding;

    AddressEditPhoneListener(AddressEditBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Inverse of viewModel.phone.get()
        //         is viewModel.phone.set(text)
        java.lang.String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(binding.phoneEdit);
        // localize variables for thread safety
        boolean viewModelPhoneNotNull = false;
        boolean viewModelNotNull = false;
        com.dorvanex.app.address.AddressFormModel viewModel = binding.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelPhone = null;

        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {

            viewModelPhone = viewModel.telText;

            viewModelPhoneNotNull = (viewModelPhone) != (null);
            if (viewModelPhoneNotNull) {
                viewModelPhone.set(text);
            }
        }
    }
}

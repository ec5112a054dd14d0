package com.dorvanex.app.binding;

/**
 * Class that writes the address-row checkbox's state back into the view model. When the checkbox
 * changes, onChange reads it from the binding and calls setChecked on the current
 * AddressItemViewModel; if none is bound, the change is dropped.
 */
class ItemAddressCheckListener implements android.databinding.InverseBindingListener {
    final ItemAddressBinding binding;

    ItemAddressCheckListener(ItemAddressBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Inverse of viewModel.checked is viewModel.setChecked(checkBox.isChecked())
        boolean checked = binding.checkBox.isChecked();
        // viewModel != null
        boolean viewModelJavaLangObjectNull;
        // viewModel
        com.dorvanex.app.address.AddressItemViewModel viewModel = binding.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.setChecked(checked);
        }
    }
}

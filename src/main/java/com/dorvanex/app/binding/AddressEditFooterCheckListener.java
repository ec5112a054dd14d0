/*
 * Pushes the footer checkbox's state back into the view model. When the checkbox changes, onChange
 * reads isChecked from the binding and passes it to setDefaultFlag on the current
 * AddressFooterModel; while no view model is bound, the change is dropped.
 */
package com.dorvanex.app.binding;

class AddressEditFooterCheckListener implements android.databinding.InverseBindingListener {
    final ItemAddressEditFooterBinding binding;

    AddressEditFooterCheckListener(ItemAddressEditFooterBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Inverse of viewModel.checked is viewModel.setChecked(checkBox.isChecked())
        boolean checked = binding.checkBox.isChecked();
        // viewModel != null
        boolean viewModelJavaLangObjectNull;
        // viewModel
        com.dorvanex.app.address.AddressFooterModel viewModel = binding.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.setDefaultFlag(checked);
        }
    }
}

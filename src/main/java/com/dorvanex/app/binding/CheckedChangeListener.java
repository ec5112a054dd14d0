/*
 * Copies the checkbox state of an ItemMyCollectionBinding back into its FavoriteItemViewModel
 * through setChecked whenever the checkbox reports a change. ItemMyCollectionBinding attaches it
 * to its checkbox during a full-rebind pass of executeBindings, and the change is dropped when no
 * view model is set.
 */
package com.dorvanex.app.binding;

import android.databinding.InverseBindingListener;

import com.dorvanex.app.favorites.FavoriteItemViewModel;

class CheckedChangeListener implements InverseBindingListener{

    final ItemMyCollectionBinding binding;

    CheckedChangeListener(ItemMyCollectionBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Inverse of viewModel.checked: pushes the checkbox state back to the view model
        boolean checkboxJavaLangBooleanCheckedPojo = binding.checkBox.isChecked();
        // viewModel
        FavoriteItemViewModel viewModel = binding.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.setChecked(checkboxJavaLangBooleanCheckedPojo);
        }
    }
}

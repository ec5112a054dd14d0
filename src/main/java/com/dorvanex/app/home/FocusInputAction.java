/*
 * Moves focus to the search bar's text field whenever a list of goods items is delivered, without
 * reading the list. It assumes the search bar's binding is an ItemEditTextBinding.
 */
package com.dorvanex.app.home;

import android.widget.EditText;

import com.dorvanex.app.binding.ItemEditTextBinding;
import com.dorvanex.app.viewmodel.list.GoodItemViewModel;

import java.util.List;

import rx.functions.Action1;

class FocusInputAction implements Action1<List<GoodItemViewModel>> {

    final SearchResultViewModel owner;

    FocusInputAction(final SearchResultViewModel vm) {
        this.owner = vm;
    }

    @Override
    public void call(List<GoodItemViewModel> goodItemViewModels) {
        EditText editText = ((ItemEditTextBinding) (owner.searchBar.getView().getBinding())).editText;
        editText.requestFocus();
    }
}

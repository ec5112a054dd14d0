/*
 * Once the search bar's view is attached, lays out its edit text to fill the free width of the
 * horizontal row, centered vertically. It also installs the touch listener that clears the text
 * through the right-hand icon.
 */
package com.dorvanex.app.home;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dorvanex.app.binding.ItemEditTextBinding;

import io.galvafen.library.viewmodel.BaseViewModel;

class SearchInputAttachListener implements BaseViewModel.OnViewAttachListener {

    final SearchResultViewModel owner;

    SearchInputAttachListener(final SearchResultViewModel vm) {
        this.owner = vm;
    }

    @Override
    public void onViewAttached(BaseViewModel vm) {
        EditText editText = ((ItemEditTextBinding) (owner.searchBar.getView().getBinding())).editText;
        // Width 0 with weight 1 lets the field take all the space its siblings leave, instead of
        // sizing to its content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1.0f;
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        editText.setLayoutParams(layoutParams);
        editText.setOnTouchListener(new SearchClearTouchListener(SearchInputAttachListener.this, editText));
    }
}

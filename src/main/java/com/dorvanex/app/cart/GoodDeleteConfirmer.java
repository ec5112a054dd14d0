/*
 * Row action that opens a confirmation dialog for one cart line; accepting it makes
 * GoodDeleteClickListener call the presenter's removeItem with the stored goodId.
 */
package com.dorvanex.app.cart;

import com.dorvanex.app.R;
import com.dorvanex.app.manager.DialogHelper;

import io.galvafen.library.viewmodel.BaseViewModel;

import rx.functions.Action1;

/**
 * Shows a confirmation dialog before deleting one cart line.
 */
class GoodDeleteConfirmer implements Action1<BaseViewModel> {
    final CartViewModel presenter;
    final String goodId;

    GoodDeleteConfirmer(CartViewModel presenter, String goodId) {
        this.presenter = presenter;
        this.goodId = goodId;
    }

    public void confirmDelete(BaseViewModel baseViewModel) {
        // The listener gets this object so it can read presenter and goodId when the dialog button
        // is pressed.
        DialogHelper.create(presenter.getContext(), R.string.cart_confirm_delete_good, new GoodDeleteClickListener(this)).show();
    }

    @Override
    public void call(BaseViewModel baseViewModel) {
        confirmDelete(baseViewModel);
    }
}

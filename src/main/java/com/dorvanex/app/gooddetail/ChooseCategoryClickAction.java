/*
 * Click handler for the choose-category row; it asks the view model to open the specification
 * dialog.
 */
package com.dorvanex.app.gooddetail;

import rx.functions.Action0;

class ChooseCategoryClickAction implements Action0 {
    final GoodDetailViewModel viewModel;

    ChooseCategoryClickAction(GoodDetailViewModel ref) {
        viewModel = ref;
    }

    @Override
    public void call() {
        viewModel.showSpecDialog();
    }
}

/*
 * Once a specification value grid's view is attached, stops it from nested scrolling and adds a
 * white dp_8 divider between its items.
 */
package com.dorvanex.app.view.dialog;

import com.dorvanex.app.R;
import com.dorvanex.app.view.widget.ColorDividerDecoration;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.RecyclerViewModel;

class SpecificationAttachListener implements BaseViewModel.OnViewAttachListener {
    final SpecificationDialog dialog;
    final RecyclerViewModel recyclerViewModel;

    SpecificationAttachListener(SpecificationDialog dialog, RecyclerViewModel recyclerViewModel) {
        this.dialog = dialog;
        this.recyclerViewModel = recyclerViewModel;
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {
        // With nested scrolling off, the grid does not scroll on its own inside the outer list.
        recyclerViewModel.getRecyclerView().setNestedScrollingEnabled(false);
        recyclerViewModel.getRecyclerView().addItemDecoration(new ColorDividerDecoration(dialog.getContext(), R.color.white,
                R.dimen.dp_8));
    }
}

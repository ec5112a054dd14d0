package com.dorvanex.app.favorites;

import rx.functions.Action1;

/**
 * On a point-list load error it hides the empty view only while the adapter holds no items; when
 * rows are already shown, the error changes nothing here.
 */
class PointListLoadErrorAction implements Action1 {
    final PointListViewModel viewModel;

    PointListLoadErrorAction(PointListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void onLoadError(Throwable throwable) {
        if (viewModel.getAdapter().size() == 0) {
            viewModel.emptyViewModel.setVisible(false);
        }
    }

    @Override
    public void call(Object o) {
        onLoadError((Throwable) o);
    }
}

package com.dorvanex.app.cart;

import rx.functions.Action1;

/**
 * Shows the error view when loading fails while the list is empty.
 */
class CartErrorHandler implements Action1<Throwable> {
    final CartViewModel presenter;

    CartErrorHandler(CartViewModel presenter) {
        this.presenter = presenter;
    }

    public void handleError(Throwable error) {
        // When rows are already shown or the view is detached, the error is dropped and the
        // current content stays.
        if (presenter.isAttach() && presenter.getAdapter().size() == 0) {
            presenter.showErrorView();
        }
    }

    @Override
    public void call(Throwable error) {
        handleError(error);
    }
}

/*
 * Action that sets the presenter's needRefresh flag to true on every emission, whatever Boolean
 * value arrives.
 */
package com.dorvanex.app.cart;

import rx.functions.Action1;

/**
 * Marks the presenter as needing a refresh.
 */
class EditModeEnabler implements Action1<Boolean> {
    final CartViewModel presenter;

    EditModeEnabler(CartViewModel presenter) {
        this.presenter = presenter;
    }

    public void markEditable(Boolean needRefresh) {
        presenter.needRefresh = true;
    }

    @Override
    public void call(Boolean needRefresh) {
        markEditable(needRefresh);
    }
}

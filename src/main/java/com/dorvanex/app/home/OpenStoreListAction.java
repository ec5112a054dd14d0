/*
 * Opens the store list screen, using the intent built by StoreListActivity, when the union stores
 * tab is tapped.
 */
package com.dorvanex.app.home;

import com.dorvanex.app.view.activity.StoreListActivity;

import rx.functions.Action0;

class OpenStoreListAction implements Action0 {

    final SubCategoryContainerViewModel owner;

    OpenStoreListAction(final SubCategoryContainerViewModel vm) {
        this.owner = vm;
    }

    @Override
    public void call() {
        owner.getContext().startActivity(
                StoreListActivity.createStoreListIntent(owner.getContext()));
    }
}

/*
 * Retry for the network error view: runs loadCategories again to fetch the whole root category
 * list anew.
 */
package com.dorvanex.app.category;

import rx.functions.Action0;

class ReloadCategoriesAction implements Action0 {
    final CategoryScreenViewModel owner;

    ReloadCategoriesAction(CategoryScreenViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        owner.loadCategories();
    }
}

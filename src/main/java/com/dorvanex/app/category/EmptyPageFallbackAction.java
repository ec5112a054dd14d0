/*
 * After a failed page load, if the screen is still attached, replaces the grid contents with one
 * network error placeholder whose retry reloads the selected category.
 */
package com.dorvanex.app.category;

import rx.functions.Action1;

class EmptyPageFallbackAction implements Action1<Throwable> {
    final CategoryScreenViewModel owner;

    EmptyPageFallbackAction(CategoryScreenViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Throwable throwable) {
        if (owner.isAttach()) {
            owner.subCategoryAdapter.getData().clear();
            owner.subCategoryAdapter.getData().add(owner.buildPlaceholder(false));
            owner.subCategoryAdapter.notifyDataSetChanged();
        }
    }
}

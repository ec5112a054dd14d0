/*
 * Caches a loaded sub-category page under its category name and shows it in the grid only if that
 * category is still the selected one.
 */
package com.dorvanex.app.category;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.utils.util.Collections;

import java.util.List;

import rx.functions.Action1;

class PageLoadedAction implements Action1<List<BaseViewModel>> {
    final CategoryScreenViewModel owner;
    final String categoryName;
    final int index;

    PageLoadedAction(CategoryScreenViewModel owner, String categoryName, int index) {
        this.owner = owner;
        this.categoryName = categoryName;
        this.index = index;
    }

    @Override
    public void call(List<BaseViewModel> baseViewModels) {
        // An empty page gets a single empty-result placeholder, so the cache and the grid hold
        // that placeholder instead of a blank list.
        if (Collections.isEmpty(baseViewModels)) {
            baseViewModels.add(owner.buildPlaceholder(true));
        }
        owner.pageCache.put(categoryName, baseViewModels);
        // index is the position captured when the load began; if another category has been
        // selected since, the result is only cached.
        if (owner.selectedIndex == index) {
            owner.subCategoryAdapter.getData().clear();
            owner.subCategoryAdapter.getData().addAll(baseViewModels);
            owner.subCategoryAdapter.notifyDataSetChanged();
        }
    }
}

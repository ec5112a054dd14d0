/*
 * Handles the root category list on the main thread: marks the first category selected, fills the
 * category list and starts loading that category's page, then swaps the loading view for the
 * content view.
 */
package com.dorvanex.app.category;

import android.view.View;

import io.galvafen.utils.util.Collections;

import java.util.List;

import rx.functions.Action1;

class CategoriesLoadedAction implements Action1<List<CategoryViewModel>> {
  final CategoryScreenViewModel owner;

  CategoriesLoadedAction(CategoryScreenViewModel owner) {
    this.owner = owner;
  }

  @Override
  public void call(List<CategoryViewModel> subCategoryViewModels) {
    // An empty list selects nothing and requests no page, but the content view is still shown.
    if (Collections.isNotEmpty(subCategoryViewModels)) {
      CategoryViewModel model = subCategoryViewModels.get(0);
      model.setSelected(true);
      owner.categoryAdapter.addAll(subCategoryViewModels);
      owner.loadPage(model.getName(), owner.selectedIndex);
    }

    owner.getView().getBinding().loadingView.setVisibility(View.GONE);
    owner.getView().getBinding().emptyContainer.setVisibility(View.GONE);
    owner.getView().getBinding().contentView.setVisibility(View.VISIBLE);
  }
}

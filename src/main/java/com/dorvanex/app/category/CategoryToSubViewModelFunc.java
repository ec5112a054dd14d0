/*
 * Maps each child category from a page response to a SubCategoryViewModel, typed as BaseViewModel
 * so the same page list can also hold placeholder view models.
 */
package com.dorvanex.app.category;

import com.dorvanex.app.model.Category;

import io.galvafen.library.viewmodel.BaseViewModel;

import rx.functions.Func1;

class CategoryToSubViewModelFunc implements Func1<Category,BaseViewModel> {
  final CategoryScreenViewModel owner;

  CategoryToSubViewModelFunc(CategoryScreenViewModel owner) {
    this.owner = owner;
  }

  @Override
  public BaseViewModel call(Category category) {
    return new SubCategoryViewModel(category);
  }
}

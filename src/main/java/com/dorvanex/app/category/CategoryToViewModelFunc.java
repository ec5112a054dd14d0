/*
 * Wraps each root category in a CategoryViewModel and attaches the screen's shared select
 * listener, so row clicks reach selectCategory through CategoryClickAction.
 */
package com.dorvanex.app.category;

import com.dorvanex.app.model.Category;

import rx.functions.Func1;

class CategoryToViewModelFunc implements Func1<Category,CategoryViewModel> {
  final CategoryScreenViewModel owner;

  CategoryToViewModelFunc(CategoryScreenViewModel owner) {
    this.owner = owner;
  }

  @Override
  public CategoryViewModel call(Category category) {
    return new CategoryViewModel(category)
            .setSelectListener(owner.categorySelectListener);
  }
}

/*
 * Routes a category row click to selectCategory without force, so tapping the row that is already
 * selected does nothing.
 */
package com.dorvanex.app.category;

import rx.functions.Action1;

class CategoryClickAction implements Action1<Integer> {
  final CategoryScreenViewModel owner;

  CategoryClickAction(CategoryScreenViewModel owner) {
    this.owner = owner;
  }

  @Override
  public void call(Integer position) {
    owner.selectCategory(position, false);
  }
}

/*
 * Splits the root response into its categories, so that loadCategories can wrap each one in a
 * CategoryViewModel and collect them again with toList.
 */
package com.dorvanex.app.category;

import com.dorvanex.app.model.Category;
import com.dorvanex.app.model.CategoryList;

import rx.Observable;
import rx.functions.Func1;

class RootCategoryFlattener implements Func1<CategoryList,Observable<Category>> {
  final CategoryScreenViewModel owner;

  RootCategoryFlattener(CategoryScreenViewModel owner) {
    this.owner = owner;
  }

  @Override
  public Observable<Category> call(CategoryList categoryList) {
    return Observable.from(categoryList.getList());
  }
}

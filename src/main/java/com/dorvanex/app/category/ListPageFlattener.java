/*
 * Splits a page response into a stream of its child categories, so that each can be mapped
 * separately and collected again by toList in loadPage.
 */
package com.dorvanex.app.category;

import com.dorvanex.app.model.Category;
import com.dorvanex.app.model.CategoryList;

import rx.Observable;
import rx.functions.Func1;

class ListPageFlattener implements Func1<CategoryList,Observable<Category>> {
  final CategoryScreenViewModel owner;

  ListPageFlattener(CategoryScreenViewModel owner) {
    this.owner = owner;
  }

  @Override
  public Observable<Category> call(CategoryList categoryList) {
    return Observable.from(categoryList.getList());
  }
}

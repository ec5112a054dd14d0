/*
 * When the root category load fails and the screen is still attached, hides the loading view and
 * shows a network error view whose retry reloads every category.
 */
package com.dorvanex.app.category;

import android.view.View;

import rx.functions.Action1;

class CategoryLoadErrorAction implements Action1<Throwable> {
  final CategoryScreenViewModel owner;

  CategoryLoadErrorAction(CategoryScreenViewModel owner) {
    this.owner = owner;
  }

  @Override
  public void call(Throwable throwable) {
    if (owner.isAttach()) {
      owner.resetContent();
      owner.getView().getBinding().loadingView.setVisibility(View.GONE);
      owner.getView().getBinding().emptyContainer.setVisibility(View.VISIBLE);

    }
  }
}

/*
 * Maps each Comment of a page to its own CommentItemViewModel, between the flatMap and toList
 * steps of the comment list chain.
 */
package com.dorvanex.app.store.detail;

import com.dorvanex.app.model.Comment;
import com.dorvanex.app.gooddetail.CommentItemViewModel;

import rx.functions.Func1;

class CommentToItemFunc implements Func1 {
  final StoreCommentListViewModel viewModel;

  CommentToItemFunc(StoreCommentListViewModel viewModel) {    this.viewModel = viewModel;
  }

  @Override
  public Object call(Object o) {
    return toItem((Comment)o);
  }

  public CommentItemViewModel toItem(Comment comment) {
    return new CommentItemViewModel(comment);
  }
}

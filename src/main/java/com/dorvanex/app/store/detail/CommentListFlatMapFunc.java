/*
 * Splits a fetched StoreCommentList into an Observable of its single comments for the comment list
 * chain. An empty comments list emits nothing, so toList downstream yields an empty page.
 */
package com.dorvanex.app.store.detail;

import com.dorvanex.app.model.Comment;
import com.dorvanex.app.model.StoreCommentList;

import rx.Observable;
import rx.functions.Func1;

class CommentListFlatMapFunc implements Func1 {
  final StoreCommentListViewModel viewModel;

  CommentListFlatMapFunc(StoreCommentListViewModel viewModel) { this.viewModel = viewModel;
  }

  @Override
  public Object call(Object o) {
    return toComments((StoreCommentList)o);
  }

  public Observable<Comment> toComments(StoreCommentList commentList) {
    return Observable.from(commentList.comments);
  }
}

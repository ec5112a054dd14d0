/*
 * Rebuilds the top of the comment list when a first page arrives. It runs for every page but acts
 * only when offset is 0. It then clears the adapter and puts a rating summary from
 * storeInfo.commentsRank at position 0, which CommentListAppendAction counts on when it inserts at
 * offset + 1.
 */
package com.dorvanex.app.store.detail;

import com.dorvanex.app.model.StoreCommentList;
import com.dorvanex.app.gooddetail.CommentRatingViewModel;

import rx.functions.Action1;

class StoreCommentHeaderAction implements Action1 {
  final StoreCommentListViewModel viewModel;

  StoreCommentHeaderAction(StoreCommentListViewModel viewModel) {            this.viewModel = viewModel;
  }

  @Override
  public void call(Object o) {
    StoreCommentList result = (StoreCommentList)o;
    updateHeader(result);
  }

  public void updateHeader(StoreCommentList commentList) {
    if (viewModel.offset == 0) {
      viewModel.getAdapter().clear();
      viewModel.getAdapter().add(new CommentRatingViewModel(commentList.storeInfo.commentsRank));
      viewModel.getAdapter().notifyDataSetChanged();
    }
  }
}

/*
 * Receives one fetched page of comment items as a single list and adds it to the adapter after the
 * rating header.
 */
package com.dorvanex.app.store.detail;

import java.util.List;

import com.dorvanex.app.gooddetail.CommentItemViewModel;

import rx.functions.Action1;

class CommentListAppendAction implements Action1 {
  final StoreCommentListViewModel viewModel;

  CommentListAppendAction(StoreCommentListViewModel viewModel) { this.viewModel = viewModel;
  }

  public void appendItems(List<CommentItemViewModel> list) {
    viewModel.getAdapter().addAll(list);
    // Position offset + 1 skips the rating item at 0. A first page of 10 fills positions 1 to 10
    // and offset becomes 10, so the next page starts at 11. An empty page passes true to
    // onFinishLoadMore.
    viewModel.getAdapter().notifyItemRangeInserted(viewModel.offset + 1, list.size());
    viewModel.offset += list.size();
    viewModel.getAdapter().onFinishLoadMore(list.size() == 0);
  }

  @Override
  public void call(Object o) {
    appendItems((List) o);
  }
}

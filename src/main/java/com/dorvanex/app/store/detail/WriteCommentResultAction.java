/*
 * Handles the result of the add-comment screen. An OK result triggers refreshAction only while the
 * section has no hot comment, which reloads the store detail. Any other result leaves the page
 * unchanged.
 */
package com.dorvanex.app.store.detail;

import io.galvafen.library.core.container.ActivityResult;

import rx.functions.Action1;

class WriteCommentResultAction implements Action1 {
  final StoreCommentSectionViewModel viewModel;

  WriteCommentResultAction(StoreCommentSectionViewModel viewModel) {             this.viewModel = viewModel;
  }

  @Override
  public void call(Object o) {
    ActivityResult result = (ActivityResult)o;

    onResult(result);
  }

  public void onResult(ActivityResult result) {
    if (result.isResultOK()) {
      if (viewModel.noHotComment.get()) {
        viewModel.refreshAction.call();
      }
    }
  }
}

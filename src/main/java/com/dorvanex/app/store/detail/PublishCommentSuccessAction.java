/*
 * Runs after a comment is posted: it shows a success toast, sets RESULT_OK on the add-comment
 * activity and finishes it.
 */
package com.dorvanex.app.store.detail;

import android.app.Activity;

import com.dorvanex.app.R;

import io.galvafen.utils.common.ToastHelper;

import rx.functions.Action1;

class PublishCommentSuccessAction implements Action1<Object> {
  final AddStoreCommentViewModel viewModel;

  PublishCommentSuccessAction(AddStoreCommentViewModel viewModel) {     this.viewModel = viewModel;
  }

  @Override
  public void call(Object o) {
    ToastHelper.showMessage(viewModel.getContext(), viewModel.getString(R.string.publishing_comment_succeed));
    // The result is set before finish so that the opening screen receives it;
    // WriteCommentResultAction checks it there.
    viewModel.getView().getActivity().setResult(Activity.RESULT_OK);
    viewModel.getView().getActivity().finish();
  }
}

/*
 * After the comments are accepted, sets the comment activity's result to OK and closes it, which
 * is the result CommentResultAction waits for before reloading the order detail.
 */
package com.dorvanex.app.order.payment;

import android.app.Activity;

import com.dorvanex.app.model.CommentItem;
import com.dorvanex.app.view.activity.OrderCommentActivity;

import io.galvafen.library.AppManager;

import java.util.List;

import rx.functions.Action1;

class CommentSubmitSuccessAction implements Action1 {
    final OrderCommentViewModel viewModel;

    CommentSubmitSuccessAction(OrderCommentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void onSubmitSuccess(List<CommentItem> commentItems) {
        // Only the result code is passed back; the returned list is not forwarded.
        viewModel.getView().getActivity().setResult(Activity.RESULT_OK);
        AppManager.finishActivity(OrderCommentActivity.class);
    }

    @Override
    public void call(Object o) {
        onSubmitSuccess((List<CommentItem>)o);
    }
}

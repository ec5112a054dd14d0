/*
 * Runs when the comment page's submit button fires: it collects one CommentItem from each comment
 * row in the view model's adapter and hands the array to submitComments.
 */
package com.dorvanex.app.order.payment;

import com.dorvanex.app.model.CommentItem;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;

class CommentSubmitAction implements Action0 {
    final OrderCommentViewModel viewModel;

    CommentSubmitAction(OrderCommentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        List<CommentItem> commentItems = new ArrayList<>();
        for (OrderCommentItemViewModel item : (Iterable<OrderCommentItemViewModel>) viewModel.getAdapter()) {
            commentItems.add(item.buildCommentItem());
        }
        // The array is sized to the adapter, so toArray fills it in place; items keep the
        // adapter's iteration order.
        CommentItem[] comments = new CommentItem[viewModel.getAdapter().size()];
        viewModel.submitComments(commentItems.toArray(comments));
    }
}

/*
 * Reloads the order detail when the comment screen started by PrimaryActionHandler returns a
 * successful result. The untyped RxJava item is cast to ActivityResult, and a cancelled result
 * leaves the shown detail as it is.
 */
package com.dorvanex.app.order.payment;

import io.galvafen.library.core.container.ActivityResult;

import rx.functions.Action1;

class CommentResultAction implements Action1 {
    final PrimaryActionHandler handler;

    CommentResultAction(PrimaryActionHandler handler) {
        this.handler = handler;
    }

    public void onCommentResult(ActivityResult result) {
        if (result.isResultOK()) {
            handler.viewModel.loadOrderDetail();
        }
    }

    @Override
    public void call(Object o) {
        onCommentResult((ActivityResult)o);
    }
}

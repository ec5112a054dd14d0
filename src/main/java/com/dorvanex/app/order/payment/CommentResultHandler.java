/*
 * Receives the activity result of the comment screen that OrderItemClickHandler starts. Only when
 * the result is OK does it set the handler's item status to "4"; any other result leaves the item
 * unchanged.
 */
package com.dorvanex.app.order.payment;

import io.galvafen.library.core.container.ActivityResult;

import rx.functions.Action1;

class CommentResultHandler implements Action1 {
    final OrderItemClickHandler handler;

    CommentResultHandler(OrderItemClickHandler orderItemClickHandler) {
        this.handler = orderItemClickHandler;
    }

    public void handleResult(ActivityResult activityResult) {
        if (activityResult.isResultOK()) {
            this.handler.item.setStatus("4");
        }
    }

    @Override
    public void call(Object obj) {
        handleResult((ActivityResult) obj);
    }
}

/*
 * Footer item with the comment page's submit button; submit forwards the click to the Action0
 * given at construction, which OrderCommentViewModel supplies as a CommentSubmitAction.
 */
package com.dorvanex.app.order.payment;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemOrderCommentFooterBinding;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

import rx.functions.Action0;

/**
 * 评论Activity页脚布局（提交按钮）
 */

public class OrderCommentFooterViewModel extends BaseViewModel<ViewInterface<ItemOrderCommentFooterBinding>> {
    private Action0 submitAction;

    public OrderCommentFooterViewModel(Action0 submitAction) {
        this.submitAction = submitAction;
    }

    public void submit() {
        // With a null action the button does nothing.
        if (submitAction != null) {
            submitAction.call();
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_order_comment_footer;
    }

    @Override
    public void onViewAttached(View view) {

    }
}

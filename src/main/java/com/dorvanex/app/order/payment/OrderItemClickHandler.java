/*
 * Dispatches an order row's action string. "1" asks for confirmation and then cancels; "2" opens
 * the shipping tracking page, or shows a toast when there is no URL; "3" launches the comment
 * screen and watches its result; any other string does nothing. The item field is shared with
 * CancelOrderDialogCallback and CommentResultHandler, which act on it later.
 */
package com.dorvanex.app.order.payment;

import com.dorvanex.app.R;
import com.dorvanex.app.manager.DialogHelper;
import com.dorvanex.app.view.activity.CommonWebViewActivity;
import com.dorvanex.app.view.activity.OrderCommentActivity;

import io.galvafen.library.AppManager;
import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxActivityResult;
import io.galvafen.utils.common.ToastHelper;
import io.galvafen.utils.util.Strings;

import java.util.ArrayList;

import rx.functions.Action1;
import rx.functions.Actions;

class OrderItemClickHandler implements Action1 {
    final OrderViewModel item;

    OrderItemClickHandler(OrderViewModel orderViewModel) {
        this.item = orderViewModel;
    }

    public void handleAction(String str) {
        if (str.equals("1")) {
            DialogHelper.create(this.item.getContext(), R.string.order_dialog_confirm_cancel, new CancelOrderDialogCallback(this)).show();
        } else if (str.equals("2")) {
            // Only a non-empty tracking URL opens the web view; otherwise a toast is shown.
            if (Strings.isNotEmpty(this.item.order.getShipping().getTrackingUrl())) {
                this.item.getContext().startActivity(CommonWebViewActivity.newIntent(this.item.getContext(), this.item.order.getShipping().getTrackingUrl()));
            } else {
                ToastHelper.showMessage(this.item.getContext(), this.item.getContext().getString(R.string.deliver_empty));
            }
        } else if (str.equals("3")) {
            // The result is handled in doOnNext, so the subscribe success action is empty. Errors
            // are only printed, under a tag built from OrderDetailViewModel's class name plus
            // "_comment".
            RxActivityResult.startIntent(AppManager.currentActivity(), OrderCommentActivity.newIntent(this.item.getContext(), (ArrayList) this.item.order.getGoods(), this.item.order.getOrderId())).doOnNext(new CommentResultHandler(this)).subscribe(Actions.empty(), RxActions.printThrowable(OrderDetailViewModel.class.getName() + "_comment"));
        }
    }

    @Override
    public void call(Object obj) {
        handleAction((String) obj);
    }
}

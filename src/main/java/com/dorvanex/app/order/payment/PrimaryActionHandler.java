/*
 * Handles the first footer button by branching on the order status it is called with. Status "1"
 * asks the user to confirm cancellation, "2" opens the shipment tracking page, and "3" opens the
 * comment screen and reloads the detail after a successful return.
 */
package com.dorvanex.app.order.payment;

import com.dorvanex.app.R;
import com.dorvanex.app.manager.DialogHelper;
import com.dorvanex.app.model.OrderGood;
import com.dorvanex.app.view.activity.CommonWebViewActivity;
import com.dorvanex.app.view.activity.OrderCommentActivity;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxActivityResult;
import io.galvafen.utils.common.ToastHelper;
import io.galvafen.utils.util.Strings;

import java.util.ArrayList;

import rx.functions.Action1;
import rx.functions.Actions;

class PrimaryActionHandler implements Action1 {
    final OrderDetailViewModel viewModel;

    PrimaryActionHandler(OrderDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void handleAction(String status) {
        // status must not be null; OrderButtonViewModel replaces null with "5", which reaches none
        // of the branches.
        if (status.equals("1")) {
            DialogHelper.create(viewModel.getContext(),
                    R.string.order_dialog_confirm_cancel, new PrimaryDialogCallback(this)).show();
        } else if (status.equals("2")) {
            // Reads the loaded orderDetail, so the detail must be present; when there is no
            // tracking URL a toast is shown instead of opening a page.
            if (Strings.isNotEmpty(viewModel.orderDetail.getShipping().getTrackingUrl())) {
                viewModel.getContext().startActivity(CommonWebViewActivity.newIntent(viewModel.getContext(),
                        viewModel.orderDetail.getShipping().getTrackingUrl()));
            } else {
                ToastHelper.showMessage(viewModel.getContext(), viewModel.getContext().getString(R.string.deliver_empty));
            }
        } else if (status.equals("3")) {
            // The cast requires getGoods to return an ArrayList, and the comment screen reads the
            // list back as an ArrayList.
            ArrayList<OrderGood> goods = (ArrayList<OrderGood>)viewModel.orderDetail.getGoods();
            RxActivityResult.startIntent(viewModel.getView().getActivity(), OrderCommentActivity.newIntent(viewModel.getContext(), goods, viewModel.orderId))
                    .doOnNext(new CommentResultAction(this))
                    .subscribe(Actions.empty(), RxActions.printThrowable(OrderDetailViewModel.class.getName() + "_comment"));
        }
    }

    @Override
    public void call(Object o) {
        handleAction((String)o);
    }
}

/*
 * Order-comment screen hosting an OrderCommentViewModel. newIntent puts the order's goods list and
 * the order id into the intent, while buildViewModel creates the view model with no arguments.
 */
package com.dorvanex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.dorvanex.app.model.OrderGood;
import com.dorvanex.app.order.payment.OrderCommentViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;

import java.util.ArrayList;

public class OrderCommentActivity extends ViewModelActivity {

    /**
     * The parameter is an ArrayList rather than a List because the intent stores it through the
     * Serializable overload of putExtra.
     */
    public static Intent newIntent(Context context, ArrayList<OrderGood> orderGoods, String orderId) {
        Intent intent = new Intent(context, OrderCommentActivity.class);
        intent.putExtra("extra_order_good_list", orderGoods);
        intent.putExtra("extra_order_id", orderId);
        return intent;
    }

    @Override
    public BaseViewModel createViewModel() {
        return buildViewModel();
    }

    public OrderCommentViewModel buildViewModel() {
        OrderCommentViewModel orderCommentViewModel = new OrderCommentViewModel();
        return orderCommentViewModel;
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {
        bindViewModel((OrderCommentViewModel) viewModel);
    }

    public void bindViewModel(OrderCommentViewModel viewModel) {
    }
}

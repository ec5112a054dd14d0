/*
 * List item view model for one product line. It accepts either a Good or an OrderGood and wraps it
 * in a GoodView for the item_order_product layout.
 */
package com.dorvanex.app.order.payment;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemOrderProductBinding;
import com.dorvanex.app.itemview.GoodView;
import com.dorvanex.app.itemview.impl.GoodViewImpl;
import com.dorvanex.app.model.Good;
import com.dorvanex.app.model.OrderGood;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

/**
 * 订单商品列表item
 */

public class OrderProductViewModel extends BaseViewModel<ViewInterface<ItemOrderProductBinding>> {
    private GoodView product;

    public OrderProductViewModel(Good good) {
        // Both constructors build the same GoodView type; only the bound source differs, and the
        // view is not rebuilt later.
        this.product = new GoodViewImpl.Builder().bind(good).build();
    }

    public OrderProductViewModel(OrderGood good) {
        this.product = new GoodViewImpl.Builder().bind(good).build();
    }

    public GoodView getProduct() {
        return product;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_order_product;
    }

    @Override
    public void onViewAttached(View view) {

    }
}

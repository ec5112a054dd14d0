/*
 * List item view model that shows an order's consignee address, built from the order detail and
 * exposed to the item_order_address layout through getAddress.
 */
package com.dorvanex.app.order.payment;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.OrderAddressBinding;
import com.dorvanex.app.itemview.ConsigneeView;
import com.dorvanex.app.itemview.impl.ConsigneeViewImpl;
import com.dorvanex.app.model.OrderDetail;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

/**
 * 订单收货地址item
 */

public class OrderAddressViewModel extends BaseViewModel<ViewInterface<OrderAddressBinding>> {
    private ConsigneeView address;

    public OrderAddressViewModel(OrderDetail order) {
        // The consignee view is built once here and kept; onViewAttached does no further binding.
        this.address = new ConsigneeViewImpl.Builder().bind(order.getCnee()).build();
    }

    public ConsigneeView getAddress() {
        return address;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_order_address;
    }

    @Override
    public void onViewAttached(View view) {

    }
}

/*
 * Order summary item that formats the status, number, time, shipping, payment method and
 * postscript of an OrderDetail into localized strings for the item_order_status layout.
 */
package com.dorvanex.app.order.payment;

import android.text.Html;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemOrderStatusBinding;
import com.dorvanex.app.manager.OrderStatusFormatter;
import com.dorvanex.app.model.OrderDetail;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

/**
 * 订单状态item
 */

public class OrderStatusViewModel extends BaseViewModel<ViewInterface<ItemOrderStatusBinding>> {
    private OrderDetail orderDetail;

    public OrderStatusViewModel(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    public CharSequence getStatusText() {
        // The status code is turned into text first and then placed into an HTML string resource,
        // so markup in that resource is rendered.
        String status = OrderStatusFormatter.getOrderStatusText(getContext(), orderDetail.getStatus());
        return Html.fromHtml(getString(R.string.order_status, status));
    }

    public String getOrderNumber() {
        return getString(R.string.order_num, orderDetail.getOrderSn());
    }

    public String getOrderTime() {
        // This getter and the next two each dereference a nested object, so a detail missing its
        // time, shipping or pay block throws NullPointerException when bound.
        return getString(R.string.order_time, orderDetail.getTime().getAddTime());
    }

    public String getShippingName2() {
        return getString(R.string.order_shipping_name, orderDetail.getShipping().getShippingName());
    }

    public String getPayWayName() {
        return getString(R.string.order_pay_way, orderDetail.getPay().getPayName());
    }

    public String getPostscript() {
        return orderDetail.getPostscript();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_order_status;
    }

    @Override
    public void onViewAttached(View view) {

    }
}

/*
 * Wraps the detail of one order under the key order.
 */
package com.dorvanex.app.model;

/**
 * 订单详情结果
 */
public class OrderInfo {

    private OrderDetail order;

    public OrderDetail getOrder() {
        return order;
    }
}

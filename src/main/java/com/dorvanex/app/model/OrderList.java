/*
 * Wraps the orders under the key orders; getOrders may return null.
 */
package com.dorvanex.app.model;

import java.util.List;

/**
 * 订单列表
 */
public class OrderList {

    private List<Order> orders;

    public List<Order> getOrders() {
        return orders;
    }
}

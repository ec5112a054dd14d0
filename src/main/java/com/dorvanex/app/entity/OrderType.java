/*
 * Int codes for order filters: 0 selects all orders, 1 to 3 the unpaid, unreceived and finished
 * groups.
 */
package com.dorvanex.app.entity;

public class OrderType {
    /**
     * 全部
     */
    public static final int ORDER_ALL = 0;

    /**
     * 待付款
     */
    public static final int ORDER_UNPAID = 1;

    /**
     * 待收货
     */
    public static final int ORDER_UNRECEIVED = 2;

    /**
     * 已完成
     */
    public static final int ORDER_FINISHED = 3;

}

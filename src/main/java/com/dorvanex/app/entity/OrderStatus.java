package com.dorvanex.app.entity;

/**
 * 订单状态
 */
public class OrderStatus {

    /**
     * 未付款
     */
    public static final String ORDER_UNPAID = "1";
    /**
     * 处理中
     */
    public static final String ORDER_UNRECEIVED = "2";
    /**
     * 未评价
     */
    public static final String ORDER_FINISHED_UNCOMMENTED = "3";
    /**
     * 完成
     */
    public static final String ORDER_FINISHED_COMMENTED = "4";
    /**
     * 取消
     */
    public static final String ORDER_CANCELLED = "5";
    /**
     * 退货
     */
    public static final String ORDER_RETURNED = "6";

    /**
     * 异常
     */
    public static final String ORDER_ERROR = "-1";

}

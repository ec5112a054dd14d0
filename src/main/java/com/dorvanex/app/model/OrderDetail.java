/*
 * Holds one order's details as Gson maps them from JSON. Separate nested objects cover the
 * consignee, payment, fees, shipping and timestamps, alongside a list of goods. Fields without
 * @SerializedName are matched by their own names, such as cnee, pay, fee and time. The accessors
 * only store and return references.
 */
package com.dorvanex.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetail {

    private Consignee cnee;

    private String status;

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("order_sn")
    private String orderSn;

    private String postscript;

    private Payment pay;

    private OrderFee fee;

    private Shipping shipping;

    /**
     * Stays null when the JSON has no goods key. getGoods returns this same list object, so
     * changes a caller makes to it are seen through this instance.
     */
    private List<OrderGood> goods;

    private OrderTime time;

    public Consignee getCnee() {
        return cnee;
    }

    public OrderFee getFee() {
        return fee;
    }

    public List<OrderGood> getGoods() {
        return goods;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public Payment getPay() {
        return pay;
    }

    public String getPostscript() {
        return postscript;
    }

    public Shipping getShipping() {
        return shipping;
    }

    public String getStatus() {
        return status;
    }

    public OrderTime getTime() {
        return time;
    }

    public void setCnee(Consignee cnee) {
        this.cnee = cnee;
    }

    public void setFee(OrderFee fee) {
        this.fee = fee;
    }

    public void setGoods(List<OrderGood> goods) {
        this.goods = goods;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setPay(Payment pay) {
        this.pay = pay;
    }

    public void setPostscript(String postscript) {
        this.postscript = postscript;
    }

    public void setShipping(Shipping shipping) {
        this.shipping = shipping;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(OrderTime time) {
        this.time = time;
    }

}

/*
 * Holds one order as parsed from JSON by Gson: identifiers, time, totals and status as raw
 * strings, plus the ordered goods, shipping and payment. Because amounts and status stay strings,
 * callers must parse them before doing arithmetic or comparing status values.
 */
package com.dorvanex.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Order {
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("order_sn")
    private String orderSn;
    @SerializedName("add_time")
    private String addTime;
    @SerializedName("goods_total")
    private String goodsTotal;
    @SerializedName("status")
    private String status;
    @SerializedName("total_fee")
    private String totalFee;

    /**
     * No annotation, so the JSON key is "goods".
     */
    private List<OrderGood> goods;

    /**
     * Public with a getter but no setter, so code that changes it assigns the field directly; Gson
     * reads it from the key "shipping".
     */
    public Shipping shipping;

    /**
     * Filled from the JSON key "pay", matching the field name.
     */
    public Payment  pay;

    public String getAddTime() {
        return addTime;
    }

    public List<OrderGood> getGoods() {
        return goods;
    }

    public String getGoodsTotal() {
        return goodsTotal;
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
    public Shipping getShipping() {
        return shipping;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setGoods(List<OrderGood> goods) {
        this.goods = goods;
    }

    public void setGoodsTotal(String goodsTotal) {
        this.goodsTotal = goodsTotal;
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
    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }
}

/*
 * Holds an order's money figures as Gson maps them from JSON, each kept as a String rather than a
 * number. Callers must parse a value before adding or comparing amounts, and must allow for null
 * when a key is absent.
 */
package com.dorvanex.app.model;

import com.google.gson.annotations.SerializedName;

public class OrderFee {

    @SerializedName("shipping_fee")
    private String shippingFee;

    @SerializedName("money_paid")
    private String moneyPaid;

    @SerializedName("goods_amount")
    private String goodsAmount;

    @SerializedName("order_amount")
    private String orderAmount;

    @SerializedName("pay_fee")
    private String payFee;

    @SerializedName("surplus")
    private String surplus;

    @SerializedName("total_fee")
    private String totalFee;

    @SerializedName("bonus")
    private String bonus;

    /**
     * Getters return the raw text, so a value such as "12.50" compares by character, not by
     * numeric value.
     */
    public String getBonus() {
        return bonus;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public String getMoneyPaid() {
        return moneyPaid;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getPayFee() {
        return payFee;
    }

    public String getShippingFee() {
        return shippingFee;
    }

    public String getSurplus() {
        return surplus;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public void setMoneyPaid(String moneyPaid) {
        this.moneyPaid = moneyPaid;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setPayFee(String payFee) {
        this.payFee = payFee;
    }

    public void setShippingFee(String shippingFee) {
        this.shippingFee = shippingFee;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

}

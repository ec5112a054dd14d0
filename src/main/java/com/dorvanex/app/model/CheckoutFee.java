/*
 * Fee breakdown of a checkout: goods amount, bonus, surplus, payment fee, shipping fee and order
 * amount, all held as doubles. Gson annotations map the snake_case keys goods_amount, pay_fee,
 * shipping_fee and order_amount, while bonus and surplus use their field names. The class only
 * stores these numbers and computes none of them, so any total relation between them comes from
 * the data.
 */
package com.dorvanex.app.model;

import com.google.gson.annotations.SerializedName;

public class CheckoutFee {

    @SerializedName("goods_amount") private double goodsAmount;
    private double bonus;
    private double surplus;
    @SerializedName("pay_fee") private double payFee;
    @SerializedName("shipping_fee") private double shippingFee;
    @SerializedName("order_amount") private double orderAmount;

    public double getBonus() {
        return bonus;
    }

    public double getGoodsAmount() {
        return goodsAmount;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public double getPayFee() {
        return payFee;
    }

    public double getShippingFee() {
        return shippingFee;
    }

    public double getSurplus() {
        return surplus;
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
    }

    public void setGoodsAmount(double goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setPayFee(double payFee) {
        this.payFee = payFee;
    }

    public void setShippingFee(double shippingFee) {
        this.shippingFee = shippingFee;
    }

    public void setSurplus(double surplus) {
        this.surplus = surplus;
    }


}

/*
 * Holds four order timestamps that Gson maps from add_time, confirm_time, pay_time and
 * shipping_time. Each is kept as raw text with no parsing, so its format is whatever the JSON
 * supplies, and a missing key leaves null.
 */
package com.dorvanex.app.model;

import com.google.gson.annotations.SerializedName;

public class OrderTime {

    @SerializedName("add_time")
    private String addTime;

    @SerializedName("confirm_time")
    private String confirmTime;

    @SerializedName("pay_time")
    private String payTime;

    @SerializedName("shipping_time")
    private String shippingTime;

    public String getAddTime() {
        return addTime;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getShippingTime() {
        return shippingTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setShippingTime(String shippingTime) {
        this.shippingTime = shippingTime;
    }
}

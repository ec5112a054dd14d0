/*
 * Carries a shipment's tracking number, carrier name and tracking URL, parsed by Gson from
 * invoice_no, shipping_name and tracking_url. Getters read the values, and fluent methods that
 * return this set them.
 */
package com.dorvanex.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * 快递信息(快递单号/快递名称)
 */
public class Shipping {
    @SerializedName("invoice_no")
    private String invoiceNo;// 快递单号
    @SerializedName("shipping_name")
    private String shippingName;// 快递名称
    @SerializedName("tracking_url")
    private String trackingUrl;

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getShippingName() {
        return shippingName;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    /**
     * Returns this so the three setters can be chained.
     */
    public Shipping invoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
        return this;
    }

    public Shipping shippingName(String shippingName) {
        this.shippingName = shippingName;
        return this;
    }

    public Shipping trackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
        return this;
    }
}

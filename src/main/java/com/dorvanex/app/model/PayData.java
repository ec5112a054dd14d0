/*
 * Carries a set of payment request values that Gson maps from JSON, with camelCase keys matching
 * the field names. Each value is stored and returned unchanged, and nothing in the class builds,
 * checks or encodes any of them. Every field except orderAmount is a String.
 */
package com.dorvanex.app.model;

import com.google.gson.annotations.SerializedName;

public class PayData {

    @SerializedName("ext1")
    private String ext1;

    @SerializedName("ext2")
    private String ext2;

    @SerializedName("inputCharset")
    private String inputCharset;

    @SerializedName("merchantId")
    private String merchantId;

    /**
     * The only numeric field, declared long, so Gson needs a whole number here. A JSON value with
     * a fractional part cannot be read into it, and a missing key leaves 0.
     */
    @SerializedName("orderAmount")
    private long orderAmount;

    @SerializedName("orderCurrency")
    private String orderCurrency;

    @SerializedName("orderDatetime")
    private String orderDatetime;

    @SerializedName("orderExpireDatetime")
    private String orderExpireDatetime;

    @SerializedName("orderNo")
    private String orderNo;

    @SerializedName("payType")
    private String payType;

    @SerializedName("productName")
    private String productName;

    @SerializedName("receiveUrl")
    private String receiveUrl;

    @SerializedName("signMsg")
    private String signMsg;

    @SerializedName("signType")
    private String signType;

    private String version;

    /**
     * Getters hand back the raw values: unset String fields return null and an unset orderAmount
     * returns 0.
     */
    public String getExt1() {
        return ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public String getInputCharset() {
        return inputCharset;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public long getOrderAmount() {
        return orderAmount;
    }

    public String getOrderCurrency() {
        return orderCurrency;
    }

    public String getOrderDatetime() {
        return orderDatetime;
    }

    public String getOrderExpireDatetime() {
        return orderExpireDatetime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayType() {
        return payType;
    }

    public String getProductName() {
        return productName;
    }

    public String getReceiveUrl() {
        return receiveUrl;
    }

    public String getSignMsg() {
        return signMsg;
    }

    public String getSignType() {
        return signType;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Setters replace values without checks, so a caller can leave any String field null or set
     * orderAmount to any long, including a negative one.
     */
    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public void setInputCharset(String inputCharset) {
        this.inputCharset = inputCharset;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setOrderAmount(long orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderCurrency(String orderCurrency) {
        this.orderCurrency = orderCurrency;
    }

    public void setOrderDatetime(String orderDatetime) {
        this.orderDatetime = orderDatetime;
    }

    public void setOrderExpireDatetime(String orderExpireDatetime) {
        this.orderExpireDatetime = orderExpireDatetime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setReceiveUrl(String receiveUrl) {
        this.receiveUrl = receiveUrl;
    }

    public void setSignMsg(String signMsg) {
        this.signMsg = signMsg;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}

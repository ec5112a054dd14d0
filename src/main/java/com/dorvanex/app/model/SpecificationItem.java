/*
 * Describes one selectable value inside a Specification: its formatted price, id, label, product
 * number and product serial, plus an is_active flag kept as raw text. isActive turns that text
 * into a boolean, while getIsActive returns it unchanged.
 */
package com.dorvanex.app.model;

import com.google.gson.annotations.SerializedName;

import io.galvafen.utils.util.Strings;

/**
 * 规格信息(item)
 */
public class SpecificationItem {
    @SerializedName("format_price")
    private String formatPrice;
    private String id;
    @SerializedName("is_active")
    private String isActive;
    private String label;
    @SerializedName("product_number")
    private String productNumber;
    @SerializedName("product_sn")
    private String productSn;

    public String getFormatPrice() {
        return formatPrice;
    }

    public String getId() {
        return id;
    }

    public String getIsActive() {
        return isActive;
    }

    /**
     * Worked out on each call from the raw is_active text. It is true only when Strings.isEquals
     * reports that text equal to "1", so a value such as "0" gives false.
     */
    public boolean isActive() {
        return Strings.isEquals("1", isActive);
    }

    public String getLabel() {
        return label;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public String getProductSn() {
        return productSn;
    }

    public void setFormatPrice(String formatPrice) {
        this.formatPrice = formatPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public void setProductSn(String productSn) {
        this.productSn = productSn;
    }
}

/*
 * Serializable goods record shared by list, cart and checkout screens, with prices and sales kept
 * as text. Only the quantity num can change, through setNum, so a cart line can update its count
 * in place. cartId is mapped from the key cart_id.
 */
package com.dorvanex.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 商品 (list item, cart line or checkout line); org is the original price, num the quantity.
 */
public class Good implements Serializable {

    private String id;
    private String name;
    private String price;
    private String org;
    private String src;
    private String sales;
    private String attr;
    /**
     * Primitive, so a missing quantity reads as 0 rather than null.
     */
    private int num;
    @SerializedName("cart_id") private String cartId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getOrg() {
        return org;
    }

    public String getSrc() {
        return src;
    }

    public String getSales() {
        return sales;
    }

    public String getAttr() {
        return attr;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getCartId() {
        return cartId;
    }
}

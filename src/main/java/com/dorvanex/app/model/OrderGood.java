/*
 * Serializable goods line of an order, with each field mapped from a goods_ prefixed JSON key.
 * Every value, including id, price and quantity, is kept as text, so callers must parse it before
 * doing arithmetic.
 */
package com.dorvanex.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 订单商品; goodsId is an integer as text.
 */
public class OrderGood implements Serializable {

    @SerializedName("goods_id") private String goodsId;
    @SerializedName("goods_name") private String goodsName;
    @SerializedName("goods_price") private String goodsPrice;
    @SerializedName("goods_thumb") private String goodsThumb;
    @SerializedName("goods_attr") private String goodsAttr;
    /**
     * The quantity is text here, unlike the int num in Good.
     */
    @SerializedName("goods_number") private String goodsNumber;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsThumb() {
        return goodsThumb;
    }

    public String getGoodsAttr() {
        return goodsAttr;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }
}

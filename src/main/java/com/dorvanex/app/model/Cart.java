/*
 * Cart snapshot: goods list plus gift description, goods amount, goods total and has-gift value,
 * mapped from snake_case JSON keys by Gson annotations. Getters read fields; the fluent setters
 * assign and return this so calls chain, as in new Cart().goodsTotal(2).goodsAmount(59.8).
 */
package com.dorvanex.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Cart {

    /**
     * No annotation, so Gson reads this from the key goods.
     */
    private List<Good> goods;
    @SerializedName("gift_desc") private String giftDesc;
    @SerializedName("goods_amount") private double goodsAmount;
    @SerializedName("goods_total") private int goodsTotal;
    @SerializedName("has_gift") private double hasGift;

    public String getGiftDesc() {
        return giftDesc;
    }

    public List<Good> getGoods() {
        return goods;
    }

    public double getGoodsAmount() {
        return goodsAmount;
    }

    public int getGoodsTotal() {
        return goodsTotal;
    }

    public double getHasGift() {
        return hasGift;
    }

    public Cart giftDesc(String giftDesc) {
        this.giftDesc = giftDesc;
        return this;
    }

    public Cart goods(List<Good> goods) {
        this.goods = goods;
        return this;
    }

    public Cart goodsAmount(double goodsAmount) {
        this.goodsAmount = goodsAmount;
        return this;
    }

    public Cart goodsTotal(int goodsTotal) {
        this.goodsTotal = goodsTotal;
        return this;
    }

    public Cart hasGift(double hasGift) {
        this.hasGift = hasGift;
        return this;
    }

}

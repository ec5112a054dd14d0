/*
 * Favorited goods entry: goods id and name mapped from goods_id and goods_name by Gson, plus desc,
 * price and src read under their own names. All values, including id and price, are strings with
 * plain getters and setters.
 */
package com.dorvanex.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * 收藏数据model
 */
public class Favorite {

    @SerializedName("goods_id")
    private String goodsId;
    @SerializedName("goods_name")
    private String goodsName;
    private String desc;
    private String price;
    private String src;

    public String getDesc() {
        return desc;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPrice() {
        return price;
    }

    public String getSrc() {
        return src;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSrc(String src) {
        this.src = src;
    }

}

/*
 * One comment entry: text content, the goods id read from goods_id through Gson, and an int rank.
 * toString renders the object as JSON through the shared Gsons helper rather than listing fields
 * by hand.
 */
package com.dorvanex.app.model;

import com.google.gson.annotations.SerializedName;

import io.galvafen.utils.util.gson.Gsons;

public class CommentItem {
    private String content;
    @SerializedName("goods_id")
    private int goodsId;
    private int rank;

    public String getContent() {
        return content;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getRank() {
        return rank;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    @Override
    public String toString() {
        return Gsons.toJson(this);
    }
}

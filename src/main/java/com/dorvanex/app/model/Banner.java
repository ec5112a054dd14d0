package com.dorvanex.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * 首页轮播图; type "goods" opens the goods, any other opens url.
 */
public class Banner {

    private String type;
    @SerializedName("goods_id") private String goodsId;
    private String url;
    private String src;

    public String getType() {
        return type;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getUrl() {
        return url;
    }

    public String getSrc() {
        return src;
    }
}

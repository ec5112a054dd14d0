package com.dorvanex.app.model;

/**
 * 首页礼品; field names are the JSON keys.
 */
public class Gift {

    private String goods_id;
    private String goods_name;
    private String src;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getSrc() {
        return src;
    }
}

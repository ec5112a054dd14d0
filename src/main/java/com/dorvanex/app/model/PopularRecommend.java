package com.dorvanex.app.model;

/**
 * 人气推荐
 */
public class PopularRecommend {
    /**
     * Public fields with no accessors, set and read directly.
     */
    public String href;//跳转链接
    public String src;//图片
}

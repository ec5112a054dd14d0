package com.dorvanex.app.itemview;

/**
 * @module 分类
 */
public interface CategoryView {

    /**
     * @return 分类名称
     */
    String getName();

    /**
     * @return 图片地址
     */
    String getSrc();

    /**
     * @return 分类ID
     */
    String getId();
}

/*
 * Wraps the found goods under the key goods; getGoods may return null.
 */
package com.dorvanex.app.model;

import java.util.List;

/**
 * 搜索结果
 */
public class SearchResult {

    private List<Good> goods;

    public List<Good> getGoods() {
        return goods;
    }
}

/*
 * Wraps the home page goods; getList returns null when nothing filled it.
 */
package com.dorvanex.app.model;

import java.util.List;

/**
 * 首页商品列表
 */
public class ProductList {

    private List<Good> list;

    public List<Good> getList() {
        return list;
    }
}

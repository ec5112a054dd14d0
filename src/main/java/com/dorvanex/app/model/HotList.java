/*
 * Wraps the hot goods list; getList returns null when nothing filled it.
 */
package com.dorvanex.app.model;

import java.util.List;

/**
 * 热销商品列表
 */
public class HotList {

    private List<Good> list;

    public List<Good> getList() {
        return list;
    }
}

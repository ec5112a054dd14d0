/*
 * Wraps the list of store details; getList returns null when nothing filled it.
 */
package com.dorvanex.app.model;

import java.util.List;

/**
 * 商户列表
 */
public class StoreList {

    private List<StoreDetail> list;

    public List<StoreDetail> getList() {
        return list;
    }
}

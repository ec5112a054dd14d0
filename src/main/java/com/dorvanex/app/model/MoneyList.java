/*
 * Wraps the balance detail entries; getList returns null when nothing filled it.
 */
package com.dorvanex.app.model;

import java.util.List;

/**
 * 余额明细列表
 */
public class MoneyList {

    private List<Money> list;

    public List<Money> getList() {
        return list;
    }
}

/*
 * Wraps the list of consignees; getList returns null when nothing filled it.
 */
package com.dorvanex.app.model;

import java.util.List;

/**
 * 收货地址列表
 */
public class ConsigneeList {

    private List<Consignee> list;

    public List<Consignee> getList() {
        return list;
    }
}

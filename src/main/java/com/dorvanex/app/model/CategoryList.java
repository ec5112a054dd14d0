/*
 * Wraps the list of categories; getList returns null when nothing filled it.
 */
package com.dorvanex.app.model;

import java.util.List;

/**
 * 分类列表
 */
public class CategoryList {

    private List<Category> list;

    public List<Category> getList() {
        return list;
    }
}

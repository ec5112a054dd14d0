/*
 * Wraps the list of favorites; getList returns null when nothing filled it.
 */
package com.dorvanex.app.model;

import java.util.List;

/**
 * 收藏列表
 */
public class FavoriteList {

    private List<Favorite> list;

    public List<Favorite> getList() {
        return list;
    }
}

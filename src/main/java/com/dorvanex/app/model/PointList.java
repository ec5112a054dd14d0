/*
 * Wraps the points detail entries; getList returns null when nothing filled it.
 */
package com.dorvanex.app.model;

import java.util.List;

/**
 * 积分明细列表
 */
public class PointList {

    private List<Point> list;

    public List<Point> getList() {
        return list;
    }
}

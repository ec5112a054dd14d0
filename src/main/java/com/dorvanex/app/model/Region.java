package com.dorvanex.app.model;

/**
 * 省市区; parent is the id of the enclosing region. The picker shows toString().
 */
public class Region {

    private String id;
    private String name;
    private String parent;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParent() {
        return parent;
    }

    @Override
    public String toString() {
        return name;
    }
}

/*
 * Read-only holder for one category or brand entry: its id, display name and image address.
 */
package com.dorvanex.app.model;

/**
 * 分类或品牌
 */
public class Category {

    private String id;
    private String name;
    private String src;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSrc() {
        return src;
    }
}

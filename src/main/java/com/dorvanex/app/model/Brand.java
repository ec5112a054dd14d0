/*
 * Plain data holder with public, mutable id, name and src strings.
 */
package com.dorvanex.app.model;

/**
 * 品牌对象
 */
public class Brand {

    public String id;
    public String name;
    public String src;

}

/*
 * Plain holder for a listed item's name, pic, description and price strings.
 */
package com.dorvanex.app.model;

/**
 * 收藏列表
 */
public class Collection {

    public String name;
    public String pic;
    public String description;
    public String price;

}

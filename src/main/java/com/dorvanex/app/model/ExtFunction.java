package com.dorvanex.app.model;

/**
 * 个人中心扩展功能; a new instance with no values is a blank padding cell.
 */
public class ExtFunction {

    private String name;
    private String href;
    private String src;

    public String getName() {
        return name;
    }

    public String getHref() {
        return href;
    }

    public String getSrc() {
        return src;
    }
}

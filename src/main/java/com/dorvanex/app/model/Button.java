/*
 * Read-only holder for one home entry button: its name, image address and link target.
 */
package com.dorvanex.app.model;

/**
 * 首页入口按钮
 */
public class Button {

    private String name;
    private String src;
    private String href;

    public String getName() {
        return name;
    }

    public String getSrc() {
        return src;
    }

    public String getHref() {
        return href;
    }
}

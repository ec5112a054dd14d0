/*
 * Holds one page address under href, read only through getHref.
 */
package com.dorvanex.app.model;

/**
 * 服务端给出的页面地址
 */
public class CommonUrl {

    private String href;

    public String getHref() {
        return href;
    }
}

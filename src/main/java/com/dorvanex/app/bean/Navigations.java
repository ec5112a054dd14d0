/*
 * Keeps the strings used for in-app navigation: the dorvanex URL scheme, four module names (share,
 * location, product, pay), the parameter keys for links, images, descriptions, titles, ids, pay
 * type, pay data and order id, and a user-agent value.
 */
package com.dorvanex.app.bean;

public class Navigations {
    public static final String PARAM_PAY_TYPE = "type";
    public static final String PARAM_PAY_DATA = "payData";
    public static final String PARAM_ORDER_ID = "orderId";
    public static final java.lang.String USER_AGENT = "dorvanex/app";
    public static final String URL_SCHEME = "dorvanex";
    public static final String PARAM_LINK = "link";
    public static final String PARAM_IMAGE = "image";
    public static final String PARAM_DESC = "desc";
    public static final String PARAM_TITLE = "title";
    public static final String PARAM_ID = "id";
    public static final String MODULE_SHARE = "share";
    public static final String MODULE_LOCATION = "location";
    public static final String MODULE_PRODUCT = "product";
    public static final String MODULE_PAY = "pay";

}

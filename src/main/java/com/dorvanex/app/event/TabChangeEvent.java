/*
 * Event naming a tab by position, 0 (TAB_MAIN) to 4 (TAB_MEMBER), with the TagType IntDef checking
 * values at source level only. TAB_TYPE is a separate string key. The private no-argument
 * constructor means instances are only made through the position constructor.
 */
package com.dorvanex.app.event;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TabChangeEvent {

    public static final String TAB_TYPE = "tab_type";
    /**
     * 首页
     */
    public static final int TAB_MAIN = 0;
    /**
     * 推荐
     */
    public static final int TAB_CATEGORY = 1;
    /**
     * 招牌
     */
    public static final int TAB_CUSTOM_SERVICE = 2;
    /**
     * 购物车
     */
    public static final int TAB_CART = 3;
    /**
     * 会员中心
     */
    public static final int TAB_MEMBER = 4;

    @IntDef({TAB_MAIN,TAB_CATEGORY, TAB_CUSTOM_SERVICE,TAB_CART,TAB_MEMBER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TagType {}

    private TabChangeEvent() {}

    public TabChangeEvent(@TagType int position) {
        this.position = position;
    }

    public int position;

}

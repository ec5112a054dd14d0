/*
 * Holds the list of gift goods with plain getter and setter.
 */
package com.dorvanex.app.model;

import java.util.List;

/**
 * 赠送数据
 */
public class GiftList {

    private List<Good> gifts;

    public List<Good> getGifts() {
        return gifts;
    }

    public void setGifts(List<Good> gifts) {
        this.gifts = gifts;
    }

}

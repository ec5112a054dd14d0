/*
 * Groups the home screen's sections, each as its own list: hot goods, health recommendations,
 * brands, buttons, gifts and banners. Every field has a plain getter, and no field is derived from
 * another.
 */
package com.dorvanex.app.model;

import java.util.List;

public class HomeIndex {
    //热卖商品
    private List<Good> hot;
    //大健康推荐
    private List<PopularRecommend> dajiankang;
    //品牌
    private List<Category> brand;
    //按钮
    private List<Button> buttons;
    //礼品
    private List<Gift> gift;
    //广告位
    private List<Banner> banner;

    /**
     * Fluent setter used in place of setDajiankang: it returns this so calls can chain, unlike the
     * void setters that follow.
     */
    public HomeIndex dajiankang(List<PopularRecommend> dajiankang) {
        this.dajiankang = dajiankang;
        return this;
    }

    public List<Good> getHot() {
        return hot;
    }

    public void setHot(List<Good> hot) {
        this.hot = hot;
    }


    public List<PopularRecommend> getDajiankang() {
        return dajiankang;
    }

    public List<Category> getBrand() {
        return brand;
    }

    public void setBrand(List<Category> brand) {
        this.brand = brand;
    }

    public List<Button> getButtons() {
        return buttons;
    }

    public void setButtons(List<Button> buttons) {
        this.buttons = buttons;
    }

    public List<Gift> getGift() {
        return gift;
    }

    public void setGift(List<Gift> gift) {
        this.gift = gift;
    }

    public List<Banner> getBanner() {
        return banner;
    }

    public void setBanner(List<Banner> banner) {
        this.banner = banner;
    }
}

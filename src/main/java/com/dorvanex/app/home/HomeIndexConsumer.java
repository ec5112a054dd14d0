/*
 * Spreads one loaded home index across the home screen's sections: hot goods, brand categories,
 * entrance buttons, gifts and the getDajiankang product list. Each section model binds its own
 * part.
 */
package com.dorvanex.app.home;

import com.dorvanex.app.model.HomeIndex;

import rx.functions.Action1;

class HomeIndexConsumer implements Action1<HomeIndex> {

    final HomeViewModel host;

    HomeIndexConsumer(HomeViewModel host) {
        this.host = host;
    }

    @Override
    public void call(HomeIndex homeIndex) {
        host.hotSection.setHotGoods(homeIndex.getHot());
        host.brandSection.bindCategories(homeIndex.getBrand());
        host.entranceSection.bindButtons(homeIndex.getButtons());
        host.giftSection.bindGifts(homeIndex.getGift());
        host.productSection.bindProducts(homeIndex.getDajiankang());
    }
}

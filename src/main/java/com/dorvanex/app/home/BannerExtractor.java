/*
 * Flattens the banner list of a loaded home index into a stream that emits one Banner per entry,
 * for use in a flatMap.
 */
package com.dorvanex.app.home;

import com.dorvanex.app.model.Banner;
import com.dorvanex.app.model.HomeIndex;

import rx.Observable;
import rx.functions.Func1;

class BannerExtractor implements Func1<HomeIndex, Observable<Banner>> {

    final HomeViewModel host;

    BannerExtractor(HomeViewModel host) {
        this.host = host;
    }

    @Override
    public Observable<Banner> call(HomeIndex homeIndex) {
        return Observable.from(homeIndex.getBanner());
    }
}

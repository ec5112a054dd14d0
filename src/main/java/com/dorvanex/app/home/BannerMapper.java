/*
 * Maps each Banner to a gallery image item by delegating to the host's buildBannerItem, so that
 * construction stays in the host.
 */
package com.dorvanex.app.home;

import com.dorvanex.app.model.Banner;

import rx.functions.Func1;

class BannerMapper implements Func1<Banner, io.galvafen.viewmodel.gallery.ItemImageViewModel> {

    final HomeViewModel host;

    BannerMapper(HomeViewModel host) {
        this.host = host;
    }

    @Override
    public io.galvafen.viewmodel.gallery.ItemImageViewModel call(Banner banner) {
        return host.buildBannerItem(banner);
    }
}

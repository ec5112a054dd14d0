/*
 * Click handler for one home banner that opens either the goods detail screen or a web page,
 * depending on the banner's type.
 */
package com.dorvanex.app.home;

import android.view.View;

import com.dorvanex.app.model.Banner;
import com.dorvanex.app.view.activity.CommonWebViewActivity;
import com.dorvanex.app.view.activity.GoodDetailActivity;

class BannerClickListener implements View.OnClickListener {

    final HomeViewModel host;
    final Banner banner;

    BannerClickListener(HomeViewModel host, Banner banner) {
        this.host = host;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        // Only the exact type string "goods" uses the goods id; every other type, including
        // unknown ones, opens the banner URL in the web view.
        if (banner.getType().equals("goods")) {
            host.getContext().startActivity(GoodDetailActivity.newIntent(host.getContext(), banner.getGoodsId()));
        } else {
            host.getContext().startActivity(CommonWebViewActivity.newIntent(host.getContext(), banner.getUrl()));
        }
    }
}

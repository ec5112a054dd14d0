/*
 * Appends one page of goods item models to the home adapter and advances the host's running goods
 * count, so the next page lands after them.
 */
package com.dorvanex.app.home;

import com.dorvanex.app.viewmodel.list.GoodItemViewModel;

import java.util.List;

import rx.functions.Action1;

class AppendGoodsAction implements Action1 {

    final HomeViewModel host;

    AppendGoodsAction(HomeViewModel host) {
        this.host = host;
    }

    @Override
    public void call(Object arg) {
        List<GoodItemViewModel> goods = (List<GoodItemViewModel>) arg;
        host.getAdapter().addAll(goods);
        // Example: with pageNo 20, headerCount 6 and 10 goods, rows 26 to 35 are reported as
        // inserted, then pageNo becomes 30.
        host.getAdapter().notifyItemRangeInserted(host.pageNo + host.headerCount, goods.size());
        host.pageNo = host.pageNo + goods.size();
        // Passes true only when the page came back empty.
        host.getAdapter().onFinishLoadMore(goods.size() == 0);
    }
}

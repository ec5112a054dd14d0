/*
 * Title block of the good detail page. Its getters read name, price, original price, sales,
 * guarantee and markup text straight from a GoodDetail.Detail, and every getter returns an empty
 * string until a detail is set.
 */
package com.dorvanex.app.gooddetail;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.GoodDetailTitleBinding;
import com.dorvanex.app.model.GoodDetail;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

public class GoodTitleViewModel extends BaseViewModel<ViewInterface<GoodDetailTitleBinding>> {
    private GoodDetail.Detail detail;

    public String getName() {
        return detail == null ? "" : detail.getGoods_name();
    }

    public void setDetail(GoodDetail.Detail detail) {
        // notifyChange makes the binding reread every getter, since they compute their values from
        // detail and keep no fields of their own.
        this.detail = detail;
        this.notifyChange();
    }

    public String getPrice() {
        return detail == null ? "" : detail.getGoodsPrice();
    }

    public String getOrgPrice() {
        return detail == null ? "" : detail.getOrgPrice();
    }

    public String getSalesText() {
        // The sales value is formatted into the sale_count string resource.
        return detail == null ? "" : getString(R.string.sale_count, detail.getSales());
    }

    public String getGuarantee() {
        return detail == null ? "" : detail.getGuarantee();
    }

    public String getMarkupBuy() {
        return detail == null ? "" : detail.getMarkup_buy();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_good_detail_title;
    }

    @Override
    public void onViewAttached(View view) {

    }
}

/*
 * Formats an order's shipping and total fee as price strings for the fee row of the order detail
 * list; both getters read the fee object of the OrderDetail given to the constructor, so that
 * detail must carry a fee.
 */
package com.dorvanex.app.order.payment;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemOrderFeeBinding;
import com.dorvanex.app.model.OrderDetail;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

/**
 * 费用明细
 */

public class FeeViewModel extends BaseViewModel<ViewInterface<ItemOrderFeeBinding>> {
    private OrderDetail detail;

    public FeeViewModel(OrderDetail detail) {
        this.detail = detail;
    }

    public String getShippingFeeText() {
        // Both amounts go through the same common_price resource, so changing that format changes
        // both lines.
        return getString(R.string.common_price, detail.getFee().getShippingFee());
    }

    public String getTotalFeeText() {
        return getString(R.string.common_price, detail.getFee().getTotalFee());
    }

    @Override
    public void onViewAttached(View view) {

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_order_fee;
    }
}

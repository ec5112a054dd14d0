/*
 * Rebuilds the order detail list from a freshly loaded OrderDetail. It stores the detail on the
 * owner, empties the adapter, refills it in a fixed order, then updates the status, buttons and
 * footer.
 */
package com.dorvanex.app.order.payment;

import com.dorvanex.app.R;
import com.dorvanex.app.model.OrderDetail;
import com.dorvanex.app.model.OrderGood;
import com.dorvanex.app.viewmodel.list.DividerViewModel;

import rx.functions.Action1;

class OrderDetailAction implements Action1<OrderDetail> {
    final OrderDetailViewModel owner;

    OrderDetailAction(OrderDetailViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(OrderDetail orderDetail) {
        owner.orderDetail = orderDetail;
        owner.getAdapter().clear();
        owner.getAdapter().notifyDataSetChanged();

        owner.getAdapter().add(new OrderAddressViewModel(orderDetail));
        owner.getAdapter().add(new DividerViewModel.DividerBuilder().setHeight(R.dimen.dp_8).build());
        owner.getAdapter().add(new OrderStatusViewModel(orderDetail));
        owner.getAdapter().add(new DividerViewModel.DividerBuilder().setHeight(R.dimen.dp_8).build());

        for (OrderGood good : orderDetail.getGoods()) {
            owner.getAdapter().add(new OrderProductViewModel(good));
        }

        owner.getAdapter().add(new FeeViewModel(orderDetail));
        owner.getAdapter().add(new DividerViewModel.DividerBuilder().setHeight(R.dimen.dp_16).build());

        // The range covers every row just added. With two goods that is address, divider, status,
        // divider, two products, fee and divider: eight rows from position 0.
        owner.getAdapter().notifyItemRangeInserted(0, owner.getAdapter().getItemCount());


        // These run after orderDetail is stored, so they see the new detail.
        owner.notifyStatusChanged(orderDetail);
        owner.showButtons();
        owner.footerViewModel.setVisible(true);
    }
}

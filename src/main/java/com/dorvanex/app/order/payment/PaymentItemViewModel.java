/*
 * One selectable payment row that keeps its highlight in step with its sibling rows over the event
 * bus. sendSelectSignal broadcasts this row's payment value on "payment_item_update_signal". Every
 * attached row, the sender included, receives it through PaymentSignalHandler and marks itself
 * selected only if the value equals its own.
 */
package com.dorvanex.app.order.payment;

import android.databinding.Bindable;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemOrderPaymentBinding;
import com.dorvanex.app.model.Payment;

import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.rx.bus.RxBus;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

public class PaymentItemViewModel extends BaseViewModel<ViewInterface<ItemOrderPaymentBinding>> {
    Payment payment;
    private boolean selected;

    public PaymentItemViewModel(Payment payment) {
        this.payment = payment;
    }

    public Payment getPayment() {
        return this.payment;
    }

    public void setSelected(boolean z) {
        this.selected = z;
        // Raises a binding change so the bound selection state redraws.
        notifyPropertyChanged(4);
    }

    @Bindable
    public boolean isSelected() {
        return this.selected;
    }

    public void sendSelectSignal() {
        RxBus.getDefault().send(Integer.valueOf(this.payment.getPayment()), "payment_item_update_signal");
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_order_payment;
    }

    @Override
    public void onViewAttached(View view) {
        // The subscription is tied to this view model through RxVMLifecycle.
        RxBus.getDefault().receiveEvent(Integer.class, "payment_item_update_signal").compose(RxVMLifecycle.bindViewModel(this)).subscribe(new PaymentSignalHandler(this));
    }
}

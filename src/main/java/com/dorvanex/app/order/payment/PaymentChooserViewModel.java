/*
 * Bindable payment-method chooser. A click opens a PaymentDialog that lists the payments given to
 * setPayments, with the current selection marked. A choice made in the dialog reaches
 * PaymentSelectedHandler, which calls onPaymentSelected and records the new selection.
 */
package com.dorvanex.app.order.payment;

import android.databinding.Bindable;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.IncludeOrderPaymentChooseBinding;
import com.dorvanex.app.model.Payment;
import com.dorvanex.app.view.dialog.PaymentDialog;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

import java.util.List;

import rx.functions.Action1;

public class PaymentChooserViewModel extends BaseViewModel<ViewInterface<IncludeOrderPaymentChooseBinding>> {
    private List<Payment> payments;
    private PaymentDialog paymentDialog;
    private String selectedPaymentText;
    /**
     * Payment value of the current choice, 0 until one is picked. PaymentSelectedHandler or
     * setSelectedPayment writes it.
     */
    int selectedPayment = 0;
    Action1<Payment> onPaymentSelected;

    public PaymentChooserViewModel(Action1<Payment> action1) {
        this.onPaymentSelected = action1;
    }

    private void showPaymentDialog() {
        // A new dialog is built on every click, so it reflects the payments and selection at that
        // moment.
        this.paymentDialog = new PaymentDialog(getContext(), new PaymentSelectedHandler(this));
        this.paymentDialog.setPayments(this.payments);
        this.paymentDialog.setSelectedType(this.selectedPayment);
        this.paymentDialog.refreshList();
    }

    @Bindable
    public String getSelectedPaymentText() {
        // A null text reaches the binding as an empty string.
        return this.selectedPaymentText == null ? "" : this.selectedPaymentText;
    }

    public void setSelectedPayment(int i) {
        this.selectedPayment = i;
    }

    public void setSelectedPaymentText(String str) {
        this.selectedPaymentText = str;
        // Notifies data binding so the bound text refreshes.
        notifyPropertyChanged(15);
    }

    public void setPayments(List<Payment> list) {
        this.payments = list;
    }

    public void onChooseClick() {
        showPaymentDialog();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.include_order_payment_choose;
    }

    @Override
    public void onViewAttached(View view) {
    }
}

/*
 * Bottom list dialog for choosing a payment method. The caller sets the payments and optionally
 * the current type, then refreshList rebuilds the rows and shows the dialog. PaymentClickListener
 * on the last row reads the marked payment back through getSelectedPayment and reports it to
 * callback.
 */
package com.dorvanex.app.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dorvanex.app.R;
import com.dorvanex.app.model.Payment;
import com.dorvanex.app.order.payment.PaymentItemViewModel;

import io.galvafen.library.ui.dialog.BottomRecyclerDialog;
import io.galvafen.viewmodel.gallery.ItemTextViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * <p>支付方式选择Dialog
 */
public class PaymentDialog extends BottomRecyclerDialog {
    private List<Payment> payments = new ArrayList<>();

    /**
     * Payment type to mark on the next refresh. It defaults to 0, so no row is marked unless a
     * payment has type 0.
     */
    int selectedType;

    Action1<Payment> callback;

    public PaymentDialog(@NonNull Context context, Action1<Payment> callback) {
        super(context);
        this.callback = callback;
    }


    public void refreshList() {
        // Clearing and notifying before adding keeps repeated calls from stacking rows.
        getAdapter().clear();
        getAdapter().notifyDataSetChanged();
        getAdapter().add(new ItemTextViewModel.Builder().text(getContext()
                .getString(R.string.checkout_pay_tab))
                .paddingLeft(R.dimen.dp_10)
                .paddingRight(R.dimen.dp_10)
                .build());
        // Rows go in order: header, one per payment, then the confirm row. With types [1, 2] and
        // selectedType 2, only the second payment row starts marked.
        for (Payment payment : payments) {
            PaymentItemViewModel itemViewModel = new PaymentItemViewModel(payment);
            itemViewModel.setSelected(selectedType == payment.getPayment());
            getAdapter().add(itemViewModel);
        }

        getAdapter().add(new ItemTextViewModel.Builder()
                .width(-1)
                .height(R.dimen.dp_45)
                .backgroundRes(R.color.color_main_red)
                .text(getContext().getString(R.string.common_ok))
                .textColorRes(R.color.white)
                .textSizeRes(R.dimen.font_16)
                .onClickListener(new PaymentClickListener(this))
                .build());
        getAdapter().notifyItemRangeInserted(0,getAdapter().getItemCount());

        show();

    }


    final Payment getSelectedPayment() {
        // Walks every adapter row, skips the header and confirm rows, and returns the first marked
        // payment.
        for (Object object : getAdapter()) {
            if (object instanceof PaymentItemViewModel) {
                PaymentItemViewModel viewModel = (PaymentItemViewModel) object;
                if (viewModel.isSelected()) {
                    return viewModel.getPayment();
                }
            }
        }
        // With nothing marked, it falls back to the first payment, so the payments list must not
        // be empty in that case.
        return payments.get(0);
    }


    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
    }

    public void setPayments(List<Payment> payments) {
        this.payments = payments;
    }
}

/*
 * Footer item holding an order's two action buttons. The status string picks the label for each
 * button, and a click calls the matching Action1 with that same status so the handler can branch
 * on it again.
 */
package com.dorvanex.app.order.payment;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemOrderButtonBinding;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.utils.util.Strings;

import rx.functions.Action1;

/**
 * 订单操作按钮item
 */

public class OrderButtonViewModel extends BaseViewModel<ViewInterface<ItemOrderButtonBinding>> {

    private String status;
    private Action1<String> primaryAction, secondaryAction;

    public OrderButtonViewModel(String status,
                                Action1<String> primaryAction,
                                Action1<String> secondaryAction) {
        // A null status becomes "5", which matches no case in either switch, so both labels are
        // empty and hasButtons returns false.
        this.status = status == null ? "5" : status;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    public boolean hasButtons() {
        // True when at least one label is non-empty; for status "4" only the secondary label is
        // set, which is enough.
        return Strings.isNotEmpty(getPrimaryText()) || Strings.isNotEmpty(getSecondaryText());
    }

    public void performPrimaryAction() {
        // A null action makes the click a no-op.
        if (primaryAction != null) {
            primaryAction.call(status);
        }
    }

    public void performSecondaryAction() {
        if (secondaryAction != null) {
            secondaryAction.call(status);
        }
    }

    public String getPrimaryText() {
        switch (status) {
            case "1":
                return getString(R.string.order_cancel);
            case "2":
                return getString(R.string.order_check_deliver);
            case "3":
                return getString(R.string.order_comment_good);
            default:
                return "";
        }
    }

    public String getSecondaryText() {
        // Statuses "3" and "4" both map to the after-service label; anything outside "1" to "4"
        // yields an empty string.
        switch (status) {
            case "1":
                return getString(R.string.order_pay_now);
            case "2":
                return getString(R.string.order_confirm_receive);
            case "3":
                return getString(R.string.order_after_service);
            case "4":
                return getString(R.string.order_after_service);
            default:
                return "";
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_order_button;
    }

    @Override
    public void onViewAttached(View view) {

    }
}

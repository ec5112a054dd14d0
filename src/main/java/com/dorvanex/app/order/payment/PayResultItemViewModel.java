/*
 * The single result card on the payment result page. onViewAttached shows the success part when
 * resultType is 1 and the failure part for any other value, and runAction invokes the action that
 * PayResultViewModel supplied.
 */
package com.dorvanex.app.order.payment;

import android.databinding.ObservableField;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.IncludeOrderPayResultBinding;

import io.galvafen.library.rx.RxProperty;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

import rx.functions.Action0;

public class PayResultItemViewModel extends BaseViewModel<ViewInterface<IncludeOrderPayResultBinding>> {
    public ObservableField<Boolean> successVisible = new ObservableField<>(Boolean.valueOf(false));
    public ObservableField<Boolean> failVisible = new ObservableField<>(Boolean.valueOf(false));
    /**
     * Starts at "60"; PayResultViewModel replaces it with the pay limit time in mode 2.
     */
    private RxProperty<String> countdown = new RxProperty<>("60");

    private Action0 onAction;
    private int resultType;

    /**
     * i is the result type, and it is only ever compared with 1.
     */
    public PayResultItemViewModel(int i, Action0 action0) {
        this.resultType = i;
        this.onAction = action0;
    }

    public void runAction() {
        this.onAction.call();
    }

    public RxProperty<String> getCountdown() {
        return this.countdown;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.include_order_pay_result;
    }

    @Override
    public void onViewAttached(View view) {
        // The two flags are always opposites, so exactly one part is visible.
        this.successVisible.set(Boolean.valueOf(this.resultType == 1));
        this.failVisible.set(Boolean.valueOf(this.resultType != 1));
    }
}

/*
 * Bindable ViewModel for the checkout bottom section. It exposes a shipping fee formatted from the
 * current checkout and an editable order remark, and each setter notifies its bound property id so
 * that the layout re-reads the value.
 */
package com.dorvanex.app.cart;

import android.databinding.Bindable;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.CheckoutBottomBinding;
import com.dorvanex.app.model.Checkout;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

/**
 * Checkout bottom ViewModel
 */
public class CheckoutBottomViewModel extends BaseViewModel<ViewInterface<CheckoutBottomBinding>> {

    private Checkout checkout;
    private String remark;

    @Override
    public void onViewAttached(View view) {
    }

    /**
     * 获取配送price
     *
     * @return {@link String}
     */
    @Bindable
    public String getShippingFeeText() {
        // Until setCheckout is called with a non-null checkout the text is empty; after that the
        // shipping fee is formatted through the common price string resource.
        return checkout == null ? "" : getString(R.string.common_price, checkout.getFee().getShippingFee());
    }

    public void setCheckout(Checkout checkout) {
        this.checkout = checkout;
        notifyPropertyChanged(21);
    }

    public void setRemark(String remark) {
        this.remark = remark;
        notifyPropertyChanged(18);
    }

    @Bindable
    public String getRemark() {
        return remark;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_checkout_bottom;
    }
}

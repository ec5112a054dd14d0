/*
 * Payment result page for a just-created order, driven by resultMode. Mode 1 shows the success
 * card and any other value the failure card; mode 2 also adds a retry footer and the pay limit
 * countdown. Retrying sends the order's stored PayInfo through handlePayInfo, which picks the
 * payment route from payId. The page is its own IPayCallback: a successful payment replaces the
 * card with a success card and removes the footer. Either card's action opens the order detail
 * page and finishes this activity.
 */
package com.dorvanex.app.order.payment;

import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;
import com.dorvanex.app.bean.Constants;
import com.dorvanex.app.model.OrderCreated;
import com.dorvanex.app.model.PayInfo;
import com.dorvanex.app.view.activity.OrderDetailActivity;
import com.dorvanex.app.cart.CheckoutFooterViewModel;

import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.paysdk.IPayCallback;
import io.galvafen.paysdk.PayManager;
import io.galvafen.paysdk.wechat.WXPayDTO;
import io.galvafen.utils.common.ToastHelper;
import io.galvafen.utils.util.gson.Gsons;
import io.galvafen.viewmodel.binding.IncludeHfRecyclerBinding;
import io.galvafen.viewmodel.gallery.HeaderViewModel;
import io.galvafen.viewmodel.gallery.HfRecyclerViewModel;
import io.galvafen.viewmodel.gallery.ItemHeaderViewModel;

import rx.functions.Action0;
import rx.functions.Action1;

public class PayResultViewModel extends HfRecyclerViewModel<ActivityInterface<IncludeHfRecyclerBinding>> implements IPayCallback {
    OrderCreated orderCreated;
    private PayManager payManager;
    /**
     * Copied from the order info in the constructor; it selects the branch in handlePayInfo.
     */
    private int payId = 0;
    /**
     * The result card compares it with 1, and the footer and countdown compare it with 2;
     * onPaySuccess sets it to 1.
     */
    private int resultMode;

    public PayResultViewModel(OrderCreated orderCreated, int i) {
        this.orderCreated = orderCreated;
        this.resultMode = i;
        this.payId = orderCreated.getInfo().getPayId();
    }

    /**
     * Routes by payId, not by a fresh user choice. 7 and ALLINPAY_WXPAY_APP open the order detail
     * page and finish. WeChat parses payData as JSON into WXPayDTO, Alipay passes payData
     * unchanged, and ALLINPAY_FAST_APP passes it to com.a.a.b.a with "00". Any other id does
     * nothing. payManager is created in onViewAttached, so this depends on the view being attached
     * first.
     */
    void handlePayInfo(PayInfo payInfo) {
        switch (this.payId) {
            case 7:
                getContext().startActivity(OrderDetailActivity.createOrderDetailIntent(getContext(), this.orderCreated.getInfo().getOrderId()));
                getView().getActivity().finish();
                return;
            case Constants.ALLINPAY_WXPAY_APP:
                getContext().startActivity(OrderDetailActivity.createOrderDetailIntent(getContext(), this.orderCreated.getInfo().getOrderId()));
                getView().getActivity().finish();
                return;
            case Constants.WXPAY_APP:
                this.payManager.payWithWeChat(Gsons.fromJson(payInfo.getPayData(), WXPayDTO.class));
                return;
            case Constants.ALIPAY_APP:
                this.payManager.payWithAlipay(payInfo.getPayData());
                return;
            case Constants.ALLINPAY_FAST_APP:
                com.a.a.b.a(getView().getActivity(), payInfo.getPayData(), "00");
                return;
            default:
                return;
        }
    }

    private Action1<View> createRetryAction() {
        return new RetryPayClickHandler(this);
    }

    private Action0 createFinishAction() {
        return new FinishPageHandler(this);
    }

    @Override
    public void initHeader(ViewGroup viewGroup) {
        ViewModelHelper.bind(viewGroup, this, new HeaderViewModel.Builder().left(new ItemHeaderViewModel.BackItem(getView().getActivity())).center(new ItemHeaderViewModel.TitleItem(getString(R.string.checkout_pay_result))).build());
    }

    @Override
    public void initFooter(ViewGroup viewGroup) {
        // Only mode 2 gets the footer; its button click reaches handlePayInfo through
        // RetryPayClickHandler.
        if (this.resultMode == 2) {
            CheckoutFooterViewModel checkoutFooterViewModel = new CheckoutFooterViewModel(createRetryAction());
            ViewModelHelper.bind(viewGroup, this, checkoutFooterViewModel);
            checkoutFooterViewModel.setPayStep(0);
            checkoutFooterViewModel.setOrderAmountText(this.orderCreated.getInfo().getOrderAmount());
            checkoutFooterViewModel.setPayFeeText(this.orderCreated.getInfo().getPayFee() + "");
        }
    }

    @Override
    public void onPayFail() {
        // Shows a hard-coded message and leaves the page as it is, so the retry footer stays
        // available.
        ToastHelper.showMessage(getContext(), "支付失败");
    }

    @Override
    public void onPaySuccess() {
        // Replaces the existing card with a mode-1 success card and removes the retry footer, so
        // no further retry is offered.
        getAdapter().clear();
        this.resultMode = 1;
        getAdapter().add(new PayResultItemViewModel(this.resultMode, createFinishAction()));
        getAdapter().notifyDataSetChanged();
        getFooterContainer().removeAllViews();
    }

    @Override
    public void onViewAttached(View view) {
        // PayManager needs the activity, so it is created here and not in the constructor;
        // payments report back to this view model.
        this.payManager = new PayManager(getView().getActivity(), this);
        // 8 is View.GONE; the result card is added directly, with no loading phase.
        getLoadingView().setVisibility(8);
        getRootLayout().setBackgroundColor(getContext().getResources().getColor(R.color.color_eb));
        PayResultItemViewModel payResultItemViewModel = new PayResultItemViewModel(this.resultMode, createFinishAction());
        getAdapter().add(payResultItemViewModel);
        // Only mode 2 replaces the countdown with the pay info's limit time; other modes keep the
        // default "60".
        if (this.resultMode == 2) {
            payResultItemViewModel.getCountdown().setValue(this.orderCreated.getPayInfo().getLimitTime());
        }
    }
}

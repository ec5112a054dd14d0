/*
 * Drives the order detail page and its action flow. On attach it creates the PayManager, reads the
 * order id, builds the two button handlers and loads the detail; OrderInfoToDetailFunc maps the
 * response and OrderDetailAction receives it. Button clicks reach PrimaryActionHandler or
 * SecondaryActionHandler, which call back into cancelOrder, confirmReceipt, showPaymentDialog or
 * loadOrderDetail. Payment goes from a chosen Payment through requestPayInfo and handlePayInfo
 * into the pay SDK, whose success callback reloads the detail. The package-private fields are
 * shared with those helper classes.
 */
package com.dorvanex.app.order.payment;

import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;
import com.dorvanex.app.api.OrderApi;
import com.dorvanex.app.bean.Constants;
import com.dorvanex.app.empty.EmptyViewModel;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.http.HttpResponse;
import com.dorvanex.app.manager.EmptyViewFactory;
import com.dorvanex.app.manager.MessageViewFactory;
import com.dorvanex.app.manager.PaymentRepository;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.model.OrderDetail;
import com.dorvanex.app.model.PayInfo;
import com.dorvanex.app.model.Payment;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxLoadingHelper;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.rx.bus.RxBus;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.paysdk.IPayCallback;
import io.galvafen.paysdk.PayManager;
import io.galvafen.paysdk.wechat.WXPayDTO;
import io.galvafen.utils.common.ToastHelper;
import io.galvafen.utils.util.gson.Gsons;
import io.galvafen.viewmodel.binding.IncludeHfSwipeRecyclerBinding;
import io.galvafen.viewmodel.gallery.HfSwipeRecyclerViewModel;
import io.galvafen.viewmodel.gallery.HeaderViewModel;
import io.galvafen.viewmodel.gallery.ItemHeaderViewModel;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

/**
 * 订单详情页ViewModel
 */

public class OrderDetailViewModel extends HfSwipeRecyclerViewModel<ActivityInterface<IncludeHfSwipeRecyclerBinding>>
        implements IPayCallback {

    private OrderApi api = ApiFactory.createService(OrderApi.class);
    String orderId;
    /**
     * Not assigned in this class; PrimaryActionHandler and SecondaryActionHandler read it, so it
     * must be loaded before a button is clicked.
     */
    OrderDetail orderDetail;
    EmptyViewModel footerViewModel;
    private Action1<String> primaryAction, secondaryAction;
    /**
     * Status from the previous load; it is null until the first status is recorded, so the first
     * status never triggers the update signal.
     */
    private String lastStatus = null;

    private PayManager payManager;

    @Override
    public void initHeader(ViewGroup container) {
        ViewModelHelper.bind(container, this, new HeaderViewModel.Builder()
                .left(new ItemHeaderViewModel.BackItem(getView().getActivity()))
                .center(new ItemHeaderViewModel.TitleItem(getString(R.string.order_detail)))
                .right(MessageViewFactory.createMessageView(getContext(), this))
                .build());
    }

    @Override
    public void initFooter(ViewGroup root) {
        // If this runs while lastStatus is still null, the footer gets status "5" and shows no
        // labels.
        showButtons();
    }

    @Override
    public void initEmpty(ViewGroup root) {
        // The empty view's retry action calls onRefresh, which reloads the detail.
        footerViewModel = EmptyViewFactory.orderEmpty(getContext(), new OrderRefreshAction(this));
        ViewModelHelper.bind(root, this, footerViewModel);
    }

    void notifyStatusChanged(OrderDetail detail) {
        // Broadcasts the detail on the RxBus only when a previous status exists and differs: for
        // example, "1" then "2" sends, while null then "1", or "2" then "2", does not.
        if (lastStatus != null && !lastStatus.equals(detail.getStatus())) {
            RxBus.getDefault().send(detail, "order_item_update_signal");
        }
        lastStatus = detail.getStatus();
    }

    final void handlePayInfo(PayInfo payInfo, int payment) {
        // Payment codes other than the three constants do nothing.
        switch (payment) {
            case Constants.WXPAY_APP: {
                // WeChat pay data arrives as a JSON string and is parsed into the SDK's DTO;
                // Alipay receives the string unchanged.
                WXPayDTO wxPayDTO = Gsons.fromJson(payInfo.getPayData(), WXPayDTO.class);
                payManager.payWithWeChat(wxPayDTO);
                break;
            }
            case Constants.ALIPAY_APP: {
                payManager.payWithAlipay(payInfo.getPayData());
                break;
            }
            case Constants.ALLINPAY_FAST_APP: {
                com.a.a.b.a(getView().getActivity(), payInfo.getPayData(), "00");
                break;
            }
        }
    }

    void requestPayInfo(final Payment payment) {
        // Loading is shown on subscribe; PayInfoAction hides it on success, and doOnUnsubscribe
        // hides it again when the stream ends.
        Observable observable = ApiFactory.createService(OrderApi.class).pay(orderId, payment.getPayment())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(RxLoadingHelper.showLoadingAction0(getContext(), getString(R.string.loading_wait)))
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(new ErrorHandlingTransformer<>());
        new RxVMLifecycle();
        observable.compose(RxVMLifecycle.bindViewModel(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new PayInfoAction(this, payment))
                .doOnUnsubscribe(RxLoadingHelper.hideLoadingAction0())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribe(Actions.empty(), RxActions.printThrowable(OrderDetailViewModel.class.getName() + "_getPayInfo"));
    }

    private <T> void executeRequest(Observable<HttpResponse<T>> observable) {
        // Shared path for order changes: after a successful response ReloadAction fetches the
        // detail again, so the screen shows the new state.
        SessionManager.getInstance().withLogin(observable)
                .compose(new ErrorHandlingTransformer<>())
                .compose(RxVMLifecycle.bindViewModel(this))
                .doOnSubscribe(RxLoadingHelper.showLoadingAction0(getContext(), getString(R.string.loading)))
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(RxLoadingHelper.hideLoadingAction0())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReloadAction(this), RxActions.printThrowable());
    }

    private void initActions() {
        // Must run before showButtons builds a footer; otherwise the buttons receive null actions
        // and clicks do nothing.
        primaryAction = new PrimaryActionHandler(this);
        secondaryAction = new SecondaryActionHandler(this);
    }

    @Override
    public void onPayFail() {
        ToastHelper.showMessage(getContext(), getString(R.string.checkout_pay_failure));
    }

    @Override
    public void onPaySuccess() {
        // A successful payment reloads the detail so that the new status is fetched.
        loadOrderDetail();
    }

    final void cancelOrder() {
        executeRequest(api.cancelOrder(orderId));
    }

    final void confirmReceipt() {
        executeRequest(api.confirmOrder(orderId));
    }

    final void showButtons() {
        // Old button views are removed first, so repeated calls leave a single button row.
        getFooterContainer().removeAllViews();
        ViewModelHelper.bind(getFooterContainer(), this, new OrderButtonViewModel(lastStatus, primaryAction, secondaryAction));
    }

    final void loadOrderDetail() {
        // Loads the detail behind a login check. OrderInfoToDetailFunc maps the response,
        // OrderDetailAction receives it on the main thread, and OrderDetailErrorAction sees errors
        // before they are printed. When the stream ends, by success or by error, the loading
        // dialog is hidden and the refresh-complete and empty-view toggle actions run.
        SessionManager.getInstance().withLogin(api.getOrderInfo(orderId))
                .compose(new ErrorHandlingTransformer<>())
                .compose(RxVMLifecycle.bindViewModel(this))
                .doOnSubscribe(RxLoadingHelper.showLoadingAction0(getContext(), getString(R.string.loading)))
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(new OrderInfoToDetailFunc(this))
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(RxLoadingHelper.hideLoadingAction0())
                .doOnUnsubscribe(this.getRefreshCompleteAction())
                .doOnUnsubscribe(this.getToggleEmptyViewAction())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new OrderDetailErrorAction(this))
                .subscribe(new OrderDetailAction(this),
                        RxActions.printThrowable(getClass().getSimpleName() + "_getOrderDetail"));
    }

    final void showPaymentDialog() {
        // Takes the payment list from PaymentRepository; PaymentListAction handles each emission
        // on the main thread.
        PaymentRepository.getInstance().observePayments()
                .compose(RxVMLifecycle.bindViewModel(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new PaymentListAction(this))
                .subscribe(Actions.empty(), RxActions.printThrowable(OrderDetailViewModel.class.getName() + "_showPaymentDialog"));
    }

    final Action1<Payment> createPaymentAction() {
        return new PaymentSelectAction(this);
    }

    @Override
    public void onViewAttached(View v) {
        // PayManager is given this view model as its IPayCallback, so onPaySuccess and onPayFail
        // come back here.
        payManager = new PayManager(getView().getActivity(), this);
        getLoadingView().setVisibility(View.GONE);
        orderId = getView().getActivity().getIntent().getStringExtra("extra_order_id");
        initActions();
        loadOrderDetail();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh or an empty-view retry refetches the detail after the base class has
        // handled the refresh.
        super.onRefresh();
        loadOrderDetail();
    }
}

/*
 * Drives one row of the order list: it exposes order number, goods count, fee and status text to
 * data binding, and runs the pay, cancel and confirm-receipt requests for that order. Click
 * handlers are created in onViewAttached and handed to the button model, so building the status
 * bar before attachment passes null handlers. Payment goes from showPaymentDialog, to a Payment
 * chosen through createPaymentAction, to requestPayment, whose result PayInfoHandler receives.
 * Cancel and confirm share executeRequest, which hands a status string to OrderItemActionHandler.
 */
package com.dorvanex.app.order.payment;

import android.databinding.Bindable;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.api.OrderApi;
import com.dorvanex.app.binding.OrderBinding;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.http.HttpResponse;
import com.dorvanex.app.manager.OrderStatusFormatter;
import com.dorvanex.app.manager.PaymentRepository;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.model.Order;
import com.dorvanex.app.model.OrderGood;
import com.dorvanex.app.model.PayInfo;
import com.dorvanex.app.model.Payment;
import com.dorvanex.app.view.activity.OrderDetailActivity;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxLoadingHelper;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.rx.bus.RxBus;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

/**
 * 订单item
 */
public class OrderViewModel extends BaseViewModel<ViewInterface<OrderBinding>> {
    Order order;
    /**
     * Starts as the order's own status and afterwards changes only through setStatus.
     */
    private String status;
    Action1<OrderViewModel> callback;
    private Action1<String> onCancel;
    private Action1<String> onConfirm;
    private Payment selectedPayment;
    PayInfo payInfo;
    private OrderApi orderApi = ApiFactory.createService(OrderApi.class);

    public OrderViewModel(Order order, Action1<OrderViewModel> callback) {
        this.order = order;
        this.status = order.getStatus();
        this.callback = callback;
    }

    @Override
    public void onViewAttached(View view) {
        onCancel = new OrderItemClickHandler(this);
        onConfirm = new OrderServiceClickHandler(this);
    }

    /**
     * The chosen payment is stored first, so getSelectedPayment returns it while the request runs
     * and after it ends.
     */
    void requestPayment(Payment payment) {
        selectedPayment = payment;

        // The pay call runs on the io scheduler while the loading dialog is shown on subscribe on
        // the main thread; errors pass through ErrorHandlingTransformer before reaching the
        // subscriber.
        Observable observable = ApiFactory.createService(OrderApi.class)
                .pay(order.getOrderId(), payment.getPayment())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(RxLoadingHelper.showLoadingAction0(getContext(), getString(R.string.loading_wait)))
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(new ErrorHandlingTransformer<>());

        // Tied to this view model's lifecycle. PayInfoHandler handles each result on the main
        // thread, and the loading dialog is hidden whenever the subscription ends, whether by
        // success, error or unbinding.
        observable.compose(new RxVMLifecycle().bindViewModel(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new PayInfoHandler(this))
                .doOnUnsubscribe(RxLoadingHelper.hideLoadingAction0())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribe(Actions.empty(),
                        RxActions.printThrowable(OrderViewModel.class.getName() + "_getPayInfo"));
    }

    /**
     * Wraps the call with the login check and shows a loading dialog. Delivery is delayed by 400
     * milliseconds, then the result and the given status go to OrderItemActionHandler on the main
     * thread. Errors are only printed.
     */
    private <T> void executeRequest(Observable<HttpResponse<T>> observable, final String status) {
        SessionManager.getInstance().withLogin(observable)
                .compose(new ErrorHandlingTransformer<>())
                .compose(RxVMLifecycle.bindViewModel(this))
                .doOnSubscribe(RxLoadingHelper.showLoadingAction0(getContext(), getString(R.string.loading)))
                .delay(400, TimeUnit.MILLISECONDS)
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(RxLoadingHelper.hideLoadingAction0())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderItemActionHandler(this, status), RxActions.printThrowable());
    }

    final void cancelOrder() {
        // The status string is handed unchanged to OrderItemActionHandler along with the cancel
        // response.
        executeRequest(orderApi.cancelOrder(order.getOrderId()), "5");
    }

    final void confirmReceipt() {
        executeRequest(orderApi.confirmOrder(order.getOrderId()), "3");
    }

    private void sendItemUpdateSignal() {
        RxBus.getDefault().send(this, "order_item_update_signal");
    }

    final void showPaymentDialog() {
        PaymentRepository.getInstance().observePayments()
                .compose(RxVMLifecycle.bindViewModel(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new PaymentListHandler(this))
                .subscribe(Actions.empty(),
                        RxActions.printThrowable(OrderViewModel.class.getName() + "_showPaymentDialog"));
    }

    final Action1<Payment> createPaymentAction() {
        return new PaymentChosenHandler(this);
    }

    public String getOrderId() {
        return order.getOrderId();
    }

    /**
     * Broadcasts this view model on the RxBus under order_item_update_signal, then refreshes the
     * bound properties.
     */
    public void setStatus(String status) {
        this.status = status;
        sendItemUpdateSignal();
        // data binding property ids
        notifyPropertyChanged(3);
        notifyPropertyChanged(22);
    }

    public String getOrderNumberText() {
        return getString(R.string.order_num, order.getOrderSn());
    }

    public String getGoodsCountText() {
        return getString(R.string.order_product_num, order.getGoodsTotal());
    }

    public String getTotalFee() {
        return order.getTotalFee();
    }

    @Bindable
    public String getStatusText() {
        // Derived from the current status field, so it follows setStatus.
        return OrderStatusFormatter.getOrderStatusText(getContext(), status);
    }

    public List<OrderProductViewModel> getGoodViewModels() {
        // Clears earlier child views of goodsList so a rebind does not stack old product rows on
        // top of the new ones. This needs an attached view.
        getView().getBinding().goodsList.removeAllViews();
        List<OrderProductViewModel> result = new ArrayList<>();

        for (OrderGood good : order.getGoods()) {
            result.add(new OrderProductViewModel(good));
        }

        return result;
    }

    @Bindable
    public OrderButtonViewModel getStatusBarModel() {
        // Removes the current children of goodsContainer, then builds a new button model from the
        // current status and click handlers.
        getView().getBinding().goodsContainer.removeAllViews();
        return new OrderButtonViewModel(status, onCancel, onConfirm);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_order;
    }

    public void openOrderDetail() {
        getContext().startActivity(OrderDetailActivity.createOrderDetailIntent(getContext(), order.getOrderId()));
    }

    public PayInfo getPayInfo() {
        return payInfo;
    }

    public Payment getSelectedPayment() {
        return selectedPayment;
    }
}

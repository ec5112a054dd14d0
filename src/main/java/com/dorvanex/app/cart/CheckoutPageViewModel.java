/*
 * Drives the checkout screen. On attach it subscribes to consignee picks on the event bus and
 * requests a checkout preview, whose goods fill a nested list placed among the address header,
 * remark section and payment chooser. The footer's pay button leads to createOrder, whose result
 * goes to OrderCreatedAction, and handlePayInfo sends pay data to the channel chosen by payMethod
 * and sets paying. On each resume the paying flag is passed to OrderPollAction after a delay;
 * onPayFail and onPaySuccess open the result screen and close the activity.
 */
package com.dorvanex.app.cart;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;
import com.dorvanex.app.api.OrderApi;
import com.dorvanex.app.bean.Constants;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.model.Checkout;
import com.dorvanex.app.model.Consignee;
import com.dorvanex.app.model.OrderCreated;
import com.dorvanex.app.model.PayInfo;
import com.dorvanex.app.order.payment.PaymentChooserViewModel;
import com.dorvanex.app.view.activity.OrderDetailActivity;
import com.dorvanex.app.view.activity.OrderPayResultActivity;
import com.dorvanex.app.viewmodel.list.DividerViewModel;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxLoadingHelper;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.rx.bus.RxBus;
import io.galvafen.library.viewmodel.RecyclerViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.FragmentActivityInterface;
import io.galvafen.paysdk.IPayCallback;
import io.galvafen.paysdk.PayManager;
import io.galvafen.paysdk.wechat.WXPayDTO;
import io.galvafen.utils.util.gson.Gsons;
import io.galvafen.viewmodel.binding.IncludeHfRecyclerBinding;
import io.galvafen.viewmodel.gallery.HeaderViewModel;
import io.galvafen.viewmodel.gallery.HfRecyclerViewModel;
import io.galvafen.viewmodel.gallery.ItemHeaderViewModel;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

/**
 * Checkout Page ViewModel
 */
public class CheckoutPageViewModel extends HfRecyclerViewModel<FragmentActivityInterface<IncludeHfRecyclerBinding>> implements IPayCallback {

    private IncludeHfRecyclerBinding mBinding;
    private PayManager payManager;
    /**
     * The order API service is created once for each instance of this ViewModel, when the instance
     * is constructed.
     */
    private OrderApi api = ApiFactory.createService(OrderApi.class);
    // header
    AddressViewModel headerViewModel;
    // body
    RecyclerViewModel goodsListViewModel;
    CheckoutBottomViewModel bottomViewModel;
    PaymentChooserViewModel addressViewModel;
    Checkout checkout;
    // footer
    CheckoutFooterViewModel footerViewModel;
    // params
    int payMethod = 0;
    /**
     * "0" stands for no address chosen yet, and PayButtonClickHandler refuses to create an order
     * while addressId is "0" or empty.
     */
    String addressId = "0";

    /**
     * Set once an external payment flow has been launched and cleared by both pay callbacks;
     * onResume passes its current value to OrderPollAction.
     */
    boolean paying = false;
    /**
     * handlePayInfo for payMethod 7, both pay callbacks and checkOrderStatus read the order id or
     * the order from here, so it must be set before any of them runs.
     */
    OrderCreated orderCreated;


    @Override
    public void onViewAttached(View view) {
        // PayManager gets the hosting activity plus this object as its IPayCallback, which
        // receives onPaySuccess and onPayFail.
        payManager = new PayManager(getView().getActivity(), this);
        mBinding = getView().getBinding();
        mBinding.rootLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_eb));
        subscribeAddressPick();
        // The first checkout preview is requested with the initial payMethod 0 and addressId "0".
        checkoutOrder();
    }

    /**
     * 处理支付信息
     *
     * @param payInfo {@link PayInfo}
     */
    void handlePayInfo(PayInfo payInfo) {
        // Only the branches that launch an external flow set paying. A payMethod with no matching
        // case does nothing at all, not even a failure callback.
        switch (payMethod) {
            case Constants.ALLINPAY_ALIPAY_APP:
                // hand the pay data URL to an installed app, fail if none can open it
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(payInfo.getPayData()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // The intent is launched only if at least one activity can resolve it; zero
                    // matches, like any exception thrown here, is reported through onPayFail.
                    if (getContext().getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                        // A negative request code starts the activity without expecting a result
                        // back.
                        getView().getActivity().startActivityIfNeeded(intent, -1);
                        paying = true;
                    } else {
                        onPayFail();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onPayFail();
                }
                break;
            case Constants.ALLINPAY_FAST_APP:
                // A return value of 0 from this call counts as success and sets paying; any other
                // value goes to onPayFail.
                boolean payResult = com.a.a.b.a(getView().getActivity(), payInfo.getPayData(), "00") == 0;
                if (!payResult) {
                    onPayFail();
                } else {
                    paying = true;
                }
                break;
            case Constants.ALLINPAY_WXPAY_APP:
                // The pay data is parsed as JSON into a WeChat payment object before PayManager
                // receives it; the WXPAY_APP branch below does the same.
                WXPayDTO payDTO = Gsons.fromJson(payInfo.getPayData(), WXPayDTO.class);
                payManager.payWithWeChat(payDTO);
                paying = true;
                break;
            case Constants.WXPAY_APP:
                WXPayDTO wxPayDTO = Gsons.fromJson(payInfo.getPayData(), WXPayDTO.class);
                payManager.payWithWeChat(wxPayDTO);
                paying = true;
                break;
            case Constants.ALIPAY_APP:
                // Alipay receives the raw pay data string without any parsing.
                payManager.payWithAlipay(payInfo.getPayData());
                paying = true;
                break;
            case 7:
                // no external payment: go straight to the order detail
                getContext().startActivity(OrderDetailActivity.createOrderDetailIntent(getContext(), orderCreated.getInfo().getOrderId()));
                // Finishing after startActivity removes the checkout page from the back stack once
                // the detail screen opens.
                getView().getActivity().finish();
                break;
        }
    }

    /**
     * Builds the page body in display order: address header, transparent dp_8 spacer, nested goods
     * list, remark section, payment chooser and dp_20 divider.
     */
    final void initItems() {
        // 1. header
        headerViewModel = new AddressViewModel();
        // 2. goods
        goodsListViewModel = RecyclerViewModel.linerLayout(getContext(), 1);
        // 3. bottom
        bottomViewModel = new CheckoutBottomViewModel();
        // 4. pay
        addressViewModel = new PaymentChooserViewModel(new PaymentSelectAction(this));
        // add
        getAdapter().add(headerViewModel);
        getAdapter().add(new DividerViewModel.DividerBuilder().setHeight(R.dimen.dp_8).setColor(R.color.transparent).build());
        getAdapter().add(this.goodsListViewModel);
        getAdapter().add(this.bottomViewModel);
        getAdapter().add(this.addressViewModel);
        getAdapter().add(new DividerViewModel.DividerBuilder().setHeight(R.dimen.dp_20).build());
        // getItemCount is read after all six adds, so for an adapter that started empty the
        // announced range is 6 items from position 0.
        getAdapter().notifyItemRangeInserted(0, getAdapter().getItemCount());
    }

    private void subscribeAddressPick() {
        // Consignee events on the named signal go to ConsigneeSelectAction, and the subscription
        // is bound to this ViewModel's lifecycle.
        RxBus.getDefault().receiveEvent(Consignee.class, "order_pick_consignee_signal").compose(RxVMLifecycle.bindViewModel(this)).subscribe(new ConsigneeSelectAction(this));
    }

    /**
     * 订单结算
     */
    final void checkoutOrder() {
        // retry(3) resubscribes up to three more times, so a failing request is tried at most four
        // times before the error transformer sees it. The checkout is applied on the main thread,
        // its goods are mapped to rows on the io scheduler, and toList gathers them into one list
        // for CartGoodsListAction once the goods stream completes; unsubscribing hides the loading
        // dialog and toggles the empty view.
        api.checkout(payMethod, addressId).retry(3)
                .compose(new ErrorHandlingTransformer<Checkout>())
                .compose(RxVMLifecycle.<Checkout>bindViewModel(this))
                .doOnSubscribe(RxLoadingHelper.<Checkout>showLoadingAction0(getContext(), getString(R.string.loading_wait)))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new CheckoutAction(this))
                .observeOn(Schedulers.io())
                .flatMap(new CheckoutGoodsFunc(this))
                .map(new GoodToItemFunc(this))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new CartGoodsListAction(this))
                .doOnUnsubscribe(RxLoadingHelper.hideLoadingAction0())
                .doOnUnsubscribe(getToggleEmptyViewAction())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribe(Actions.empty(), RxActions.printThrowable(getClass().getSimpleName() + "_checkoutOrder"));
    }

    /**
     * 创建订单
     */
    final void createOrder() {
        // The remark is read when the order is created, so the latest text typed into the bottom
        // section is sent.
        String remark = bottomViewModel.getRemark();
        // throttleLast keeps only the last emission in each 500 ms window, and the 400 ms delay
        // then holds the result back before it reaches OrderCreatedAction on the main thread.
        SessionManager.getInstance()
                .withLogin(api.createOrder(payMethod, addressId, remark))
                .throttleLast(500L, TimeUnit.MILLISECONDS)
                .compose(new ErrorHandlingTransformer<OrderCreated>())
                .compose(RxVMLifecycle.<OrderCreated>bindViewModel(this))
                .doOnSubscribe(RxLoadingHelper.<OrderCreated>showLoadingAction0(getContext(), getString(R.string.loading)))
                .delay(400, TimeUnit.MILLISECONDS)
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(RxLoadingHelper.<OrderCreated>hideLoadingAction0())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderCreatedAction(this), RxActions.printThrowable(getClass().getSimpleName() + "_createOrder"));
    }

    /**
     * 查询订单状态
     */
    final void checkOrderStatus() {
        // The order id is read from orderCreated while the request is built; results pass through
        // OrderStatusAction and errors through OrderErrorAction before the final subscriber logs
        // them.
        SessionManager.getInstance()
                .withLogin(api.getOrderInfo(orderCreated.getInfo().getOrderId()))
                .compose(new ErrorHandlingTransformer<>())
                .compose(RxVMLifecycle.bindViewModel(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new OrderStatusAction(this))
                .doOnError(new OrderErrorAction(this))
                .subscribe(Actions.empty(), RxActions.printThrowable(CheckoutPageViewModel.class.getName() + "_checkOrderStatus"));
    }

    @Override
    public void initHeader(ViewGroup header) {
        // The header gets a back item whose click runs ExitClickAction and a centred checkout
        // title.
        ViewModelHelper.bind(header, this,
                new HeaderViewModel.Builder().left(new ItemHeaderViewModel.BackItem(getView().getActivity()).setClickAction(createBackAction())).center(new ItemHeaderViewModel.TitleItem(getString(R.string.checkout_title))).build());
    }

    @Override
    public void initFooter(ViewGroup footer) {
        // Footer pay clicks go through PayButtonClickHandler, which checks payMethod and addressId
        // before it calls createOrder.
        footerViewModel = new CheckoutFooterViewModel(new PayButtonClickHandler(this));
        // INVISIBLE hides the footer but keeps its space in the layout.
        footer.setVisibility(View.INVISIBLE);
        ViewModelHelper.bind(footer, this, footerViewModel);
    }

    public Action1<View> createBackAction() {
        return new ExitClickAction(this);
    }

    @Override
    public void onPayFail() {
        paying = false;
        // onPayFail passes 2 and onPaySuccess passes 1 to the result intent; both clear paying and
        // then finish the activity.
        getContext().startActivity(OrderPayResultActivity.createOrderPayResultIntent(getContext(), orderCreated, 2));
        getView().getActivity().finish();
    }

    @Override
    public void onPaySuccess() {
        paying = false;
        getContext().startActivity(OrderPayResultActivity.createOrderPayResultIntent(getContext(), orderCreated, 1));
        getView().getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Observable.just captures the value of paying at resume time, so changes during the 500
        // ms wait are not seen, and by default delay runs OrderPollAction on RxJava's computation
        // scheduler, not the main thread.
        Observable.just(paying).delay(500,TimeUnit.MILLISECONDS).doOnNext(new OrderPollAction(this)).subscribe(Actions.empty(), RxActions.printThrowable(CheckoutPageViewModel.class.getName() + "_onResume"));
    }

}

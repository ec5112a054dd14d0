/*
 * Swipe-refreshable, paged list of orders, filtered by an order type read from the launching
 * intent. onViewAttached subscribes to two bus signals and triggers the first refresh. loadOrders
 * fetches a page from OrderApi, turns it into OrderViewModel rows through the mapper classes, and
 * hands the list to the base class's result subscriber. The view model is also the payment
 * callback: PayStartHandler records the tapped row in selectedItem before starting a payment, and
 * onPaySuccess updates that row. Changes made on other screens arrive as OrderDetail or
 * OrderViewModel events and update or remove rows.
 */
package com.dorvanex.app.order.payment;

import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;
import com.dorvanex.app.api.OrderApi;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.manager.EmptyViewFactory;
import com.dorvanex.app.manager.MessageViewFactory;
import com.dorvanex.app.manager.PaymentRepository;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.model.OrderDetail;
import com.dorvanex.app.empty.EmptyViewModel;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.rx.bus.RxBus;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.paysdk.IPayCallback;
import io.galvafen.utils.common.ToastHelper;
import io.galvafen.viewmodel.binding.IncludeHfSwipeRecyclerBinding;
import io.galvafen.viewmodel.gallery.HeaderViewModel;
import io.galvafen.viewmodel.gallery.HfSwipeRecyclerViewModel;
import io.galvafen.viewmodel.gallery.ItemHeaderViewModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OrderListViewModel extends HfSwipeRecyclerViewModel<ActivityInterface<IncludeHfSwipeRecyclerBinding>> implements IPayCallback {
    /**
     * Empty-state view model created in initEmpty. LoadErrorHandler and LoadSuccessHandler
     * dereference it directly.
     */
    EmptyViewModel emptyHelper;
    /**
     * The row whose payment PayStartHandler started last; onPaySuccess writes its status.
     */
    OrderViewModel selectedItem;
    private OrderApi orderApi = ApiFactory.createService(OrderApi.class);
    /**
     * Passed to every row that OrderToItemMapper builds. PayStartHandler records the row and
     * starts the SDK payment that matches the row's selected payment.
     */
    Action1<OrderViewModel> payAction = new PayStartHandler(this);
    /**
     * 0 gives the all-orders title (see titleForOrderType). Any non-zero type makes updateItem and
     * removeItem drop rows from the list.
     */
    private int orderType;

    /**
     * Finds the first row whose order id equals the detail's id and copies the detail's status
     * into it. For a non-zero order type it then removes that row and refreshes the empty state.
     * The break stops after the first match, and when no row matches the list is unchanged.
     */
    void updateItem(OrderDetail orderDetail) {
        for (OrderViewModel orderViewModel : (Iterable<OrderViewModel>) getAdapter()) {
            if (orderViewModel.getOrderId().equals(orderDetail.getOrderId())) {
                orderViewModel.setStatus(orderDetail.getStatus());
                if (this.orderType != 0) {
                    int indexOf = getAdapter().indexOf(orderViewModel);
                    if (indexOf < getAdapter().getItemCount()) {
                        getAdapter().remove(orderViewModel);
                        getAdapter().notifyItemRemoved(indexOf);
                        updateEmptyState();
                    }
                }
                break;
            }
        }
    }

    /**
     * Maps orderType to the header title: 1 to 3 each have their own string, and 0 or any unknown
     * value falls back to the all-orders title.
     */
    private String titleForOrderType() {
        switch (this.orderType) {
            case 0:
                return getString(R.string.all_orders);
            case 1:
                return getString(R.string.paying);
            case 2:
                return getString(R.string.delivering);
            case 3:
                return getString(R.string.finished);
            default:
                return getString(R.string.all_orders);
        }
    }

    /**
     * Requests the page at the current offset for orderType, wrapped by SessionManager.withLogin
     * and ErrorHandlingTransformer and bound to this view model's lifecycle. Each OrderList is
     * flattened into orders, each order is mapped to an OrderViewModel, and toList gathers them
     * into one list. On the main thread the error and success hooks toggle the empty view before
     * getResultSubscriber receives the list. LoadFinishHandler stops the spinner when the
     * subscription ends, and errors that reach the subscriber are printed with a tag ending in
     * "_getOrderList".
     */
    private void loadOrders() {
        SessionManager.getInstance().withLogin(this.orderApi.getOrders(this.orderType, this.offset)).compose(new ErrorHandlingTransformer<>()).compose(RxVMLifecycle.bindViewModel(this)).observeOn(Schedulers.io()).flatMap(new OrderListFlattenMapper(this)).map(new OrderToItemMapper(this)).toList().unsubscribeOn(AndroidSchedulers.mainThread()).doOnUnsubscribe(new LoadFinishHandler(this)).observeOn(AndroidSchedulers.mainThread()).doOnError(new LoadErrorHandler(this)).doOnNext(new LoadSuccessHandler(this)).subscribe(getResultSubscriber(), RxActions.printThrowable(getClass().getSimpleName() + "_getOrderList"));
    }

    @Override
    public void initHeader(ViewGroup viewGroup) {
        // The type has to be read here, before titleForOrderType builds the header; an intent
        // without the extra gives 0.
        this.orderType = getView().getActivity().getIntent().getIntExtra("extra_order_type", 0);
        ViewModelHelper.bind(viewGroup, this, new HeaderViewModel.Builder().left(new ItemHeaderViewModel.BackItem(getView().getActivity())).center(new ItemHeaderViewModel.TitleItem(titleForOrderType())).right(MessageViewFactory.createMessageView(getContext(), this)).build());
    }

    @Override
    public void initEmpty(ViewGroup viewGroup) {
        // RefreshHandler lets the empty view trigger onRefresh.
        this.emptyHelper = EmptyViewFactory.orderEmpty(getContext(), new RefreshHandler(this));
        ViewModelHelper.bind(viewGroup, this, this.emptyHelper);
    }

    @Override
    public void onLoadMore() {
        // Uses the current offset as it is; only onRefresh resets it to 0.
        loadOrders();
    }

    @Override
    public void onPayFail() {
        ToastHelper.showMessage(getContext(), getString(R.string.checkout_pay_failure));
    }

    @Override
    public void onPaySuccess() {
        // Sets the status of the row that PayStartHandler recorded to "2", then shows the success
        // toast.
        this.selectedItem.setStatus("2");
        ToastHelper.showMessage(getContext(), getString(R.string.checkout_pay_success));
    }

    @Override
    public void onRefresh() {
        // Resetting the offset to 0 makes loadOrders fetch the first page again.
        this.offset = 0;
        loadOrders();
    }

    @Override
    public void onViewAttached(View view) {
        // 8 is View.GONE; this list shows the swipe spinner in place of the loading view.
        getLoadingView().setVisibility(8);
        // Both subscriptions share the "order_item_update_signal" topic but are split by payload
        // type: OrderDetail events update a row and OrderViewModel events remove one. Both run on
        // the main thread because they change the adapter.
        RxBus.getDefault().receiveEvent(OrderDetail.class, "order_item_update_signal").compose(RxVMLifecycle.bindViewModel(this)).observeOn(AndroidSchedulers.mainThread()).subscribe(new OrderDetailUpdateHandler(this));
        RxBus.getDefault().receiveEvent(OrderViewModel.class, "order_item_update_signal").compose(RxVMLifecycle.bindViewModel(this)).observeOn(AndroidSchedulers.mainThread()).subscribe(new OrderItemUpdateHandler(this));
        // Shows the spinner before the first load; LoadFinishHandler turns it off again.
        getSwipeRefreshLayout().setRefreshing(true);
        onRefresh();
        PaymentRepository.getInstance();
    }

    /**
     * Removes the row by index only when it is present and orderType is non-zero; in the
     * all-orders list the row stays.
     */
    void removeItem(OrderViewModel orderViewModel) {
        int indexOf = getAdapter().indexOf(orderViewModel);
        if (indexOf != -1 && this.orderType != 0) {
            getAdapter().remove(indexOf);
            getAdapter().notifyItemRemoved(indexOf);
            updateEmptyState();
        }
    }
}

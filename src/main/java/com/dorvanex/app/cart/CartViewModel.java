/*
 * Drives the cart screen, a swipe list of CartItemViewModel rows loaded from the cart API through
 * the login wrapper. One Rx chain updates totals, maps goods to rows on an io thread and renders
 * them on the main thread. On unsubscribe it ends the refresh and toggles the empty view. A header
 * button flips checkAllState, and updateCheckedItems copies that state to every row. Bus signals
 * and the login property feed back through small action classes that hold this instance.
 */
package com.dorvanex.app.cart;

import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;
import com.dorvanex.app.api.CartApi;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.manager.EmptyViewFactory;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.view.activity.CartActivity;
import com.dorvanex.app.view.widget.ColorDividerDecoration;
import com.dorvanex.app.empty.EmptyViewModel;

import io.galvafen.library.AppManager;
import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxLoadingHelper;
import io.galvafen.library.rx.RxProperty;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.rx.bus.RxBus;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.RecyclerViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.viewmodel.binding.IncludeHfSwipeRecyclerBinding;
import io.galvafen.viewmodel.gallery.HeaderViewModel;
import io.galvafen.viewmodel.gallery.HfSwipeRecyclerViewModel;
import io.galvafen.viewmodel.gallery.ItemHeaderViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

public class CartViewModel extends HfSwipeRecyclerViewModel<ActivityInterface<IncludeHfSwipeRecyclerBinding>> {

    CartFooterViewModel footer;
    AddMoneyViewModel addOnModel;
    RxProperty<Boolean> checkAllState = new RxProperty<>(false);
    private CartApi cartApi = ApiFactory.createService(CartApi.class);
    boolean allSelected;
    boolean loaded;
    boolean needRefresh = false;

    @Override
    protected RecyclerViewModel<BaseViewModel, ViewDataBinding> createRecyclerViewModel() {
        // Every row gets a divider in color_eb, the same colour onViewAttached paints the content
        // background.
        return super.createRecyclerViewModel().itemDecoration(new ColorDividerDecoration(getContext(), R.color.color_eb));
    }

    Action1<BaseViewModel> createItemAction(String cartId) {
        // Builds the per-row action bound to one cart id. A new instance is made for each call.
        return new GoodDeleteConfirmer(this, cartId);
    }

    private Observable<List<CartItemViewModel>> fetchCart(boolean purge) {
        // Nothing runs until loadCart subscribes. Both doOnNext steps see the raw response before
        // it is split into goods. flatMap, map and toList run on the io scheduler, and rendering
        // switches back to the main thread.
        return SessionManager.getInstance().withLogin(cartApi.getCartGoods())
                .compose(new ErrorHandlingTransformer<>())
                .compose(RxVMLifecycle.bindViewModel(this))
                .doOnNext(new CartAmountUpdater(this))
                .doOnNext(new CartSummaryUpdater(this))
                .observeOn(Schedulers.io())
                .flatMap(new CartGoodsFlattener(this))
                .map(new GoodItemMapper(this, purge))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new CartItemsRenderer(this, purge))
                .doOnError(new CartErrorHandler(this))
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(getRefreshCompleteAction())
                .doOnUnsubscribe(getToggleEmptyViewAction());
    }

    void removeItem(String cartId) {
        // The loading dialog shows on subscribe and closes on unsubscribe. After the store totals
        // update, the response waits 500 ms on RxJava's computation scheduler, hence the later
        // observeOn. Only then are the emitted goods rebuilt into rows.
        cartApi.removeCartGoods(cartId)
                .compose(new ErrorHandlingTransformer<>())
                .compose(RxVMLifecycle.bindViewModel(this))
                .doOnSubscribe(RxLoadingHelper.showLoadingAction0(getContext(),
                        getContext().getString(R.string.cart_remove)))
                .doOnNext(new CartStoreAmountUpdater(this))
                .delay(500, TimeUnit.MILLISECONDS)
                .flatMap(new CartGoodsEmitter(this))
                .map(new CheckedGoodItemMapper(this))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new CartListRenderer(this))
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(RxLoadingHelper.hideLoadingAction0())
                .subscribe(Actions.empty(), RxActions.printThrowable(getClass().getSimpleName() + "_removeCart"));
    }

    private void observeLogin() {
        // Each login-state value passes through EditModeExitHandler for as long as this view
        // model's lifecycle binding allows.
        SessionManager.getInstance().loggedInProperty()
                .asObservable()
                .compose(RxVMLifecycle.bindViewModel(this))
                .doOnNext(new EditModeExitHandler(this))
                .subscribe(Actions.empty(), RxActions.printThrowable(CartViewModel.class.getName() + "_observeLoginStatus"));
    }

    final void loadCart(boolean purge) {
        fetchCart(purge).subscribe(Actions.empty(),
                RxActions.printThrowable(getClass().getSimpleName() + "_getCart"));
    }

    private void observeItemNumUpdates() {
        // Listens for the signal QuantityUpdateAction sends after a row's quantity is confirmed,
        // and handles it on the main thread.
        RxBus.getDefault().receiveEvent(Boolean.class, "cart_item_num_update_signal")
                .compose(RxVMLifecycle.bindViewModel(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EditModeFlagSetter(this));
    }

    private void observeCartUpdates() {
        // Listens for the signal OrderCreatedAction sends once an order is created.
        RxBus.getDefault().receiveEvent(Boolean.class, "cart_update_signal")
                .compose(RxVMLifecycle.bindViewModel(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EditModeEnabler(this));
    }

    @Override
    public void initHeader(ViewGroup viewGroup) {
        super.initHeader(viewGroup);
        ItemHeaderViewModel itemHeader = new ItemHeaderViewModel()
                .setText(checkAllState.asObservable().map(new EditButtonLabelMapper(this)))
                .setClickable(true)
                .setClickAction(new CheckAllClickAction(this));
        HeaderViewModel.Builder builder = new HeaderViewModel.Builder()
                .center(new ItemHeaderViewModel.TitleItem(getString(R.string.cart_title)))
                .right(itemHeader);
        // The back item is added only when the current activity is CartActivity. Elsewhere the
        // header has just the title and the right item.
        if (AppManager.currentActivity() instanceof CartActivity) {
            builder.left(new ItemHeaderViewModel.BackItem(AppManager.currentActivity()));
        }
        ViewModelHelper.bind(viewGroup, this, builder.build());
    }

    final void showEmptyView() {
        EmptyViewModel emptyViewModel = EmptyViewFactory.cartEmpty(getContext());
        // Clearing first keeps a single empty view however often this runs. The container is then
        // made visible.
        getEmptyContainer().removeAllViews();
        ViewModelHelper.bind(getEmptyContainer(), this, emptyViewModel);
        getEmptyContainer().setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataChanged() {
        super.onDataChanged();
        // Needs initFooter to have run, since footer is created there. An empty list makes
        // checkout non-checkable.
        footer.setCheckable(getAdapter().size() != 0);
    }

    final void showErrorView() {
        // Retry runs a RefreshRunner. Unlike showEmptyView, this leaves the container's visibility
        // as it is.
        EmptyViewModel viewModel = EmptyViewFactory.networkError(getContext(), new RefreshRunner(this));
        getEmptyContainer().removeAllViews();
        ViewModelHelper.bind(getEmptyContainer(), this, viewModel);
    }

    final void resetCheckAll() {
        checkAllState.setValue(false);
    }

    @Override
    public void initFooter(ViewGroup viewGroup) {
        super.initFooter(viewGroup);
        footer = new CartFooterViewModel(new CheckoutNavigator(this));
        ViewModelHelper.bind(viewGroup, this, footer);
    }

    final void updateCheckedItems() {
        List<CartItemViewModel> checkedItems = new ArrayList<>();
        // Rows that are not CartItemViewModel are skipped. Each cart row takes the current
        // checkAllState as its selected flag.
        for (int i = 0, size = getAdapter().getItemCount(); i < size; i++) {
            if (getAdapter().get(i) instanceof CartItemViewModel) {
                CartItemViewModel model = (CartItemViewModel) getAdapter().get(i);
                model.setSelected(checkAllState.getValue());
                if (model.isNumChanged()) checkedItems.add(model);
            }
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadCart(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before refreshing, so one resume triggers one reload.
        // setRefreshing(true) shows the swipe spinner for it.
        if (needRefresh) {
            needRefresh = false;
            onRefresh();
            getSwipeRefreshLayout().setRefreshing(true);
        }
    }

    @Override
    public void onViewAttached(View rootView) {
        // Everything subscribed below is tied to this view model's lifecycle through
        // RxVMLifecycle.
        getContentView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_eb));
        setLoadMoreEnabled(false);
        addOnModel = new AddMoneyViewModel();
        observeLogin();
        observeCartUpdates();
        observeItemNumUpdates();
    }
}

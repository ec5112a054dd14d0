/*
 * Bottom bar of the good detail page with buy, add-to-cart, cart and customer-service buttons.
 * onViewAttached stores the binding, adds badges to the cart and service icons, and subscribes
 * three observers, each tied to the view model lifecycle. The cart goods count and the
 * getImUnreadCount value update the badges, and the in-stock flag swaps the price and button
 * drawables. The owning screen supplies the buy and cart actions and the good detail through
 * setters.
 */
package com.dorvanex.app.gooddetail;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.GoodDetailFooterBinding;
import com.dorvanex.app.manager.CartBadgeHolder;
import com.dorvanex.app.manager.MessageCountManager;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.model.GoodDetail;
import com.dorvanex.app.view.activity.CartActivity;
import com.dorvanex.app.view.activity.CustomServiceActivity;
import com.dorvanex.app.view.activity.VerifyPhoneActivity;
import com.dorvanex.app.view.widget.BadgeUtils;
import com.dorvanex.app.view.widget.BadgeUtils.BadgeStyle;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxProperty;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

import rx.functions.Action0;
import rx.functions.Actions;

public class GoodFooterViewModel extends BaseViewModel<ViewInterface<GoodDetailFooterBinding>> {
    private Action0 buyAction;
    private Action0 cartAction;
    private GoodDetail goodDetail = null;
    /**
     * Package-private because the badge observers read its image views, and null until
     * onViewAttached assigns it.
     */
    GoodDetailFooterBinding binding;

    /**
     * Starts false, and StockStateObserver sets both drawables for each value this emits.
     */
    private RxProperty<Boolean> inStock = new RxProperty<>(false);
    RxProperty<Drawable> priceColor = new RxProperty<>();
    RxProperty<Drawable> orangeColor = new RxProperty<>();

    @Override
    public int getItemLayoutId() {
        return R.layout.item_good_detail_footer;
    }

    private void bindInventory() {
        inStock.asObservable()
                .compose(RxVMLifecycle.bindViewModel(this))
                .doOnNext(new StockStateObserver(this))
                .subscribe(Actions.empty(), RxActions.printThrowable(GoodFooterViewModel.class.getName() + "_" + "observableInventory"));
    }

    private void bindGoodsNumber() {
        CartBadgeHolder.getInstance().getGoodsCount().asObservable()
                .compose(RxVMLifecycle.bindViewModel(this))
                .doOnNext(new GoodsNumberBadgeObserver(this))
                .subscribe(Actions.empty(), RxActions.printThrowable(GoodFooterViewModel.class.getName() + "_" + "observableGoodsNumber"));
    }

    private void bindServiceCount() {
        MessageCountManager.getInstance().getImUnreadCount().asObservable()
                .compose(RxVMLifecycle.bindViewModel(this))
                .doOnNext(new ServiceCountBadgeObserver(this))
                .subscribe(Actions.empty(), RxActions.printThrowable(GoodFooterViewModel.class.getName() + "_" + "observabkeServiceCount"));
    }

    /**
     * The two styles hold the same values but are separate instances, one for each icon.
     */
    private void initBadges() {
        BadgeStyle badgeStyle = new BadgeStyle(R.dimen.dp_6,
                R.color.white,
                R.color.color_main_red,
                R.dimen.font_9, R.color.color_main_red, 4);
        BadgeUtils.addBadge(binding.cartImage, badgeStyle);
        BadgeStyle serviceBadge = new BadgeStyle(R.dimen.dp_6,
                R.color.white,
                R.color.color_main_red,
                R.dimen.font_9, R.color.color_main_red, 4);
        BadgeUtils.addBadge(binding.serviceImage, serviceBadge);
    }

    public GoodFooterViewModel setBuyAction(Action0 buyAction) {
        this.buyAction = buyAction;
        return this;
    }

    @Override
    public void onViewAttached(View view) {
        // Order matters: initBadges and both badge observers read binding, so it is assigned
        // first, and the badges are added before the count subscriptions start.
        binding = getView().getBinding();
        initBadges();
        bindGoodsNumber();
        bindInventory();
        bindServiceCount();
    }

    public void openService() {
        // Passes the current goodDetail, which stays null until setGoodDetail is called.
        CustomServiceActivity.startCustomService(getContext(), goodDetail);
    }

    public void setGoodDetail(GoodDetail goodDetail) {
        this.goodDetail = goodDetail;
    }

    public GoodFooterViewModel setCartAction(Action0 cartAction) {
        this.cartAction = cartAction;
        return this;
    }

    public void openCart() {
        // A user who is not logged in goes to phone verification instead of the cart.
        if (!SessionManager.getInstance().isLoggedIn()) {
            getContext().startActivity(VerifyPhoneActivity.createVerifyPhoneIntent(getContext()));
        } else {
            getContext().startActivity(CartActivity.newIntent(getContext()));
        }
    }

    public void buy() {
        // Calls the action from setBuyAction directly, so the owner sets it before this button can
        // be pressed, and cart() relies on setCartAction the same way.
        buyAction.call();
    }

    public void cart() {
        cartAction.call();
    }

    public RxProperty<Boolean> getInStock() {
        return inStock;
    }

    public RxProperty<Drawable> getPriceColor() {
        return priceColor;
    }

    public RxProperty<Drawable> getOrangeColor() {
        return orangeColor;
    }
}

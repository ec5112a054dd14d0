package com.dorvanex.app.manager;

import com.dorvanex.app.model.Cart;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxProperty;
import io.galvafen.library.rx.bus.RxBus;

import rx.Subscription;
import rx.functions.Actions;

public class CartBadgeHolder {

    private static volatile CartBadgeHolder instance;
    RxProperty<Cart> cart;
    private Subscription loginSubscription;
    private RxProperty<Integer> goodsCount;

    public CartBadgeHolder() {
        this.cart = new RxProperty<>();
        initGoodsCount();
        observeLogin();
    }

    public static CartBadgeHolder getInstance() {
        if (instance == null) {
            synchronized (CartBadgeHolder.class) {
                if (instance == null) {
                    instance = new CartBadgeHolder();
                }
            }
        }
        return instance;
    }

    public static void releaseInstance() {
        if (instance != null) {
            getInstance().reset();
        }
    }

    private void initGoodsCount() {
        this.goodsCount = new RxProperty<>(cart.asObservable()
                .map(new CartGoodsTotalMapper(this)));
    }

    private void observeLogin() {
        RxBus.unSubscribe(loginSubscription);
        loginSubscription = SessionManager.getInstance().loggedInProperty().asObservable()
                .doOnNext(new LogoutCartClearer(this))
                .subscribe(Actions.empty(),
                        RxActions.printThrowable(CartBadgeHolder.class.getName() + "_observableLogin"));
    }

    private void reset() {
        instance = null;
        RxBus.unSubscribe(loginSubscription);
    }

    public void setCart(Cart cart) {
        this.cart.setValue(cart);
    }

    public RxProperty<Integer> getGoodsCount() {
        return goodsCount;
    }

}

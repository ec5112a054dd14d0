/*
 * Backs one cart row: the good, a pending quantity and the shown quantity text. Plus, minus and
 * the keyboard's done action all set num and call updateCartNum. The result action commits the
 * value, and the error action rolls num back to the good's value. Taps on the row are reported
 * through the listener.
 */
package com.dorvanex.app.cart;

import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.dorvanex.app.R;
import com.dorvanex.app.api.CartApi;
import com.dorvanex.app.binding.CartItemBinding;
import com.dorvanex.app.itemview.GoodView;
import com.dorvanex.app.itemview.impl.GoodViewImpl;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.model.Good;
import com.dorvanex.app.view.activity.GoodDetailActivity;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxLoadingHelper;
import io.galvafen.library.rx.RxProperty;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.rx.bus.RxBus;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.utils.util.Systems;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Actions;

/**
 * cart item view model
 */
public class CartItemViewModel extends BaseViewModel<ViewInterface<CartItemBinding>> {

    /**
     * good holds the server-confirmed quantity. num is the pending one, and numberText is the shown
     * text (typed text flows into it).
     */
    Good good;
    int num;
    RxProperty<String> numberText = new RxProperty<>("");
    private Action1<BaseViewModel> listener;
    private GoodView priceInfo;
    private CartApi cartApi = ApiFactory.createService(CartApi.class);
    private RxProperty<Boolean> selected = new RxProperty<>(false);
    private Subscription subscription;

    public CartItemViewModel(Good good, Action1<BaseViewModel> listener) {
        this.good = good;
        this.listener = listener;
        // Both the text and the pending count start from the server value, so isNumChanged is
        // false until the user edits.
        numberText.setValue(good.getNum() + "");
        num = good.getNum();
        priceInfo = new GoodViewImpl.Builder().bind(good).build();
    }

    final void updateCartNum() {
        // Dropping the previous request first keeps only the latest quantity in flight. Two quick
        // plus taps cancel the first call's callbacks.
        RxBus.unSubscribe(subscription);
        Systems.hideKeyboard(getContext());
        // On success QuantityUpdateAction commits num. On failure QuantityErrorAction restores it
        // from the good.
        subscription = cartApi.setGoodsNumber(good.getCartId(), num)
            .compose(new ErrorHandlingTransformer<>())
            .compose(RxVMLifecycle.bindViewModel(this))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(new QuantityUpdateAction(this))
            .doOnError(new QuantityErrorAction(this))
            .unsubscribeOn(AndroidSchedulers.mainThread())
            .doOnUnsubscribe(RxLoadingHelper.hideLoadingAction0())
            .subscribe(Actions.empty(), RxActions.printThrowable(getClass().getSimpleName() + "_setGoodNum"));
    }

    public GoodView getPriceInfo() {
        return priceInfo;
    }

    public void setSelected(boolean selected) {
        this.selected.setValue(selected);
    }

    public RxProperty<Boolean> getSelected() {
        return selected;
    }

    public TextView.OnEditorActionListener getEditorActionListener() {
        // Returns a new listener on each call. It reads the quantity field through getView, so the
        // view must be attached.
        return new QuantityEditorListener(this);
    }

    public TextViewBindingAdapter.AfterTextChanged getAfterTextChanged() {
        return new QuantityTextWatcher(this);
    }

    public RxProperty<String> getNumText() {
        return numberText;
    }

    /**
     * True between a change and its confirmation. For example, the good says 2 and num is 3 while
     * the request is pending.
     */
    public boolean isNumChanged() {
        return num != good.getNum();
    }

    public void increaseNum() {
        num++;
        updateCartNum();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_cart;
    }

    public void decreaseNum() {
        // This button never takes the count below 1. At 1 the tap does nothing and no request is
        // sent.
        if (num > 1) {
            num--;
            updateCartNum();
        }
    }

    public void onSelect() {
        if (listener != null) {
            listener.call(this);
        }
    }

    public void openDetail() {
        // While the row is selected, it does not open its detail screen.
        if (!selected.getValue()) {
            getContext().startActivity(GoodDetailActivity.newIntent(getContext(), good.getId()));
        }
    }

    @Override
    public void onViewAttached(View rootView) {

    }

    @Override
    public void onDestroy() {
        // Cancels any pending quantity request before the base teardown, so no callback reaches a
        // destroyed view.
        RxBus.unSubscribe(subscription);
        super.onDestroy();
    }
}

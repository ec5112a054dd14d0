/*
 * Backs the add-on purchase row bound to item_add_on. It holds the row's text in an observable
 * property, and when triggered it opens the goods list screen, titled from the add_money_buy
 * string.
 */
package com.dorvanex.app.cart;

import android.databinding.Bindable;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemAddOnBinding;
import com.dorvanex.app.view.activity.GoodListActivity;

import io.galvafen.library.rx.RxProperty;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

/**
 * 加价购
 */

public class AddMoneyViewModel extends BaseViewModel<ViewInterface<ItemAddOnBinding>> {
    private RxProperty<String> addMoneyText = new RxProperty<>("");

    @Bindable
    public RxProperty<String> getAddMoneyText() {
        return addMoneyText;
    }

    /**
     * Writes through the same RxProperty instance that the getter returns, so the binding keeps
     * one object and only its value changes.
     */
    public void setAddMoneyText(String addText) {
        addMoneyText.setValue(addText);
    }

    public void openAddMoneyList(){
        getContext().startActivity(
                GoodListActivity.newIntent(getContext(), getString(R.string.add_money_buy), "", 1));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_add_on;
    }

    @Override
    public void onViewAttached(View rootView) {

    }

}

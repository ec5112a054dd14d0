/*
 * List row for the balance entry. The constructor wraps the given Money in a MoneyRecordView once,
 * and the item_balance layout reads it through getBalance.
 */
package com.dorvanex.app.favorites;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemBalanceBinding;
import com.dorvanex.app.itemview.MoneyRecordView;
import com.dorvanex.app.itemview.impl.MoneyRecordViewImpl;
import com.dorvanex.app.model.Money;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

public class BalanceViewModel extends BaseViewModel<ViewInterface<ItemBalanceBinding>> {
    private MoneyRecordView balance;

    public BalanceViewModel(Money money) {
        this.balance = new MoneyRecordViewImpl.Builder()
                .bind(money)
                .build();
    }

    public MoneyRecordView getBalance() {
        return balance;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_balance;
    }

    /**
     * Nothing is bound by hand on attach; all row data comes from the view built in the
     * constructor.
     */
    @Override
    public void onViewAttached(View view) {

    }
}

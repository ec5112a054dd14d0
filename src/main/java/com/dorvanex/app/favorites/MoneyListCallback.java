/*
 * Applies one page of money-log results to MoneyLogViewModel's adapter, where offset counts the
 * items already loaded.
 */
package com.dorvanex.app.favorites;

import com.dorvanex.app.model.MoneyList;

import rx.functions.Action1;

class MoneyListCallback implements Action1<MoneyList> {
    final MoneyLogViewModel owner;

    MoneyListCallback(MoneyLogViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(MoneyList moneyList) {
        // An offset of 0 means a first load or refresh, so old rows are cleared before appending.
        if (owner.offset == 0) {
            owner.getAdapter().clear();
            owner.getAdapter().notifyDataSetChanged();
        }
        owner.appendMoneyItems(moneyList.getList());
        // For example, at offset 0 a page of 20 items sets offset to 20; a later empty page passes
        // true to onFinishLoadMore.
        owner.offset += moneyList.getList().size();
        owner.getAdapter().onFinishLoadMore(moneyList.getList().size() == 0);
        owner.loadingState.setVisible(true);
    }
}

/*
 * Rx action that starts the balance screen from the owning MeViewModel's context each time it is
 * called; the emitted string is not used.
 */
package com.dorvanex.app.favorites;

import com.dorvanex.app.view.activity.BalanceActivity;

import rx.functions.Action1;

class BalanceAction implements Action1<String> {
    final MeViewModel owner;

    BalanceAction(MeViewModel owner) {
        this.owner = owner;
    }

    public void openBalance(String s) {
        owner.getContext().startActivity(BalanceActivity.newIntent(owner.getContext()));
    }

    @Override
    public void call(String s) {
        openBalance(s);
    }
}

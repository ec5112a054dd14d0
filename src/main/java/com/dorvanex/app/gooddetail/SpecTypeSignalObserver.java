/*
 * Deselects its owner when another item of the same specification type is chosen. The chooser also
 * receives its own signal but keeps its selection, because the ids match.
 */
package com.dorvanex.app.gooddetail;

import android.util.Pair;

import rx.functions.Action1;

class SpecTypeSignalObserver implements Action1<Pair> {

    private final SpecTypeViewModel owner;

    SpecTypeSignalObserver(SpecTypeViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Pair pair) {
        this.onSignal(pair);
    }

    public void onSignal(Pair pair) {
        if (pair.first.equals(owner.type) && !pair.second.equals(owner.item.getId())) {
            owner.setSelected(false);
        }
    }
}

/*
 * Rx action that starts the my-collection screen from the owning MeViewModel's context each time
 * it is called; the emitted string is not used.
 */
package com.dorvanex.app.favorites;

import com.dorvanex.app.view.activity.MyCollectionActivity;

import rx.functions.Action1;

class MyCollectionAction implements Action1<String> {
    final MeViewModel owner;

    MyCollectionAction(MeViewModel owner) {
        this.owner = owner;
    }

    public void openMyCollection(String s) {
        owner.getContext().startActivity(MyCollectionActivity.newIntent(owner.getContext()));
    }

    @Override
    public void call(String s) {
        openMyCollection(s);
    }
}

/*
 * Rx action that starts the points screen from the owning MeViewModel's context each time it is
 * called; the emitted string is not used.
 */
package com.dorvanex.app.favorites;

import com.dorvanex.app.view.activity.PointActivity;

import rx.functions.Action1;

class PointAction implements Action1<String> {
    final MeViewModel owner;

    PointAction(MeViewModel owner) {
        this.owner = owner;
    }

    public void openPoint(String s) {
        owner.getContext().startActivity(PointActivity.createPointIntent(owner.getContext()));
    }

    @Override
    public void call(String s) {
        openPoint(s);
    }
}

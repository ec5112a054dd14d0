package com.dorvanex.app.home;

import android.view.View;

import com.dorvanex.app.view.activity.CustomServiceActivity;

import rx.functions.Action1;

/**
 * Service row of the message centre: opens the customer service chat.
 */
class CustomServiceAction implements Action1<View> {

    final MessageCenterViewModel owner;

    CustomServiceAction(MessageCenterViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(View view) {
        CustomServiceActivity.startCustomService(owner.getView().getActivity());
    }
}

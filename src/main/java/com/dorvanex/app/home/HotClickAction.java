/*
 * Click action for the hot-goods header that opens the goods list screen, titled with the hot
 * header string.
 */
package com.dorvanex.app.home;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.view.activity.GoodListActivity;

import rx.functions.Action1;

class HotClickAction implements Action1 {

    final HomeViewModel host;

    HotClickAction(HomeViewModel host) {
        this.host = host;
    }

    public void openHotList(View view) {
        host.getContext().startActivity(GoodListActivity.newIntent(host.getContext(), host.getString(R.string.home_header_hot), "", 2));
    }

    /**
     * Raw Action1: the argument must be a View, or the cast throws.
     */
    @Override
    public void call(Object arg) {
        openHotList((View) arg);
    }
}

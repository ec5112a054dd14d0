/*
 * Handles a failed share by toasting the failure text and closing the share activity without an
 * exit animation.
 */
package com.dorvanex.app.view.activity;

import com.dorvanex.app.AppContext;
import com.dorvanex.app.R;

import io.galvafen.utils.common.ToastHelper;

import rx.functions.Action1;

class ShareFailureAction implements Action1<Throwable> {
    final WeiBoShareActivity activity;

    ShareFailureAction(WeiBoShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable error) {
        ToastHelper.showMessage(AppContext.getInstance(), activity.getString(R.string.share_fail));
        activity.finish();
        // Zero for both the enter and exit resources turns the transition off. The call has to
        // come right after finish() to take effect.
        activity.overridePendingTransition(0, 0);
    }
}

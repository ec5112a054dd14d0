/*
 * Adapts the QQ SDK's IUiListener to ShareActivity's callback field. onCancel, onComplete and
 * onError map to onCancel, onSuccess and onFail, and the onComplete payload and the UiError are
 * ignored.
 */
package com.cyrimex.api.share;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class ShareUiListener implements IUiListener {

    /**
     * The callback field is read at each event rather than kept at construction, so a callback set
     * later is still used.
     */
    final ShareActivity activity;

    ShareUiListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override public void onCancel() {
        if (activity.callback != null)
            activity.callback.onCancel();
    }

    @Override public void onComplete(Object o) {
        if (activity.callback != null)
            activity.callback.onSuccess();
    }

    @Override public void onError(UiError uiError) {
        if (activity.callback != null)
            activity.callback.onFail();
    }
}

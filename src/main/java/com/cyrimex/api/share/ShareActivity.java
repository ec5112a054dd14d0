/*
 * Abstract base Activity for screens that start a share and receive its result. onCreate registers
 * a Weibo share handler and then runs the four subclass setup hooks. The QQ listener is created
 * between setupData and setupListeners, so listener code can pass uiListener on. Results arrive
 * three ways: QQ through onActivityResult into ShareUiListener, Weibo through onNewIntent into the
 * WbShareCallback methods, and Alipay through onResp. Each result is forwarded to the callback
 * field, which subclasses set and which may stay null.
 */
package com.cyrimex.api.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.share.sdk.openapi.BaseReq;
import com.alipay.share.sdk.openapi.BaseResp;
import com.alipay.share.sdk.openapi.IAPAPIEventHandler;
import com.cyrimex.api.ShareCallback;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import io.galvafen.utils.common.ToastHelper;

public abstract class ShareActivity extends Activity implements IAPAPIEventHandler, WbShareCallback {

    /**
     * Handed to Tencent.onActivityResultData; it is null until initUiListener runs in onCreate.
     */
    public IUiListener uiListener;
    public WbShareHandler weiboHandler;
    /**
     * Set by subclasses; every forwarding method checks it for null first.
     */
    public ShareCallback callback;

    protected abstract void setupViews();

    protected abstract void setupData();

    protected abstract void setupListeners();

    protected abstract void setupExtras();

    /**
     * Protected so a subclass can install another IUiListener; it must run before setupListeners
     * if those hand uiListener to QQ shares.
     */
    protected void initUiListener() {
        uiListener = new ShareUiListener(this);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the Tencent SDK read the QQ result carried in this activity result and report it
        // through uiListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weiboHandler = new WbShareHandler(this);
        weiboHandler.registerApp();
        setupViews();
        setupData();
        initUiListener();
        setupListeners();
        setupExtras();
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hands the returning intent to the Weibo handler, which calls onWbShareCancel,
        // onWbShareFail or onWbShareSuccess on this activity.
        weiboHandler.doResultIntent(intent, this);
    }

    @Override public void onReq(BaseReq baseReq) {

    }

    @Override public void onResp(BaseResp baseResp) {
        try {
            // Codes -4 and -3 go to onFail, -2 goes to onCancel and 0 goes to onSuccess; any other
            // code reaches only onFinish below.
            switch (baseResp.errCode) {
                case -4:
                    ToastHelper.showMessage(this,
                            "alipay share " + "失败授权禁止");
                    if (callback != null)
                        callback.onFail();
                    break;
                case -2:
                    ToastHelper.showMessage(this,
                            "alipay share " + "删除");
                    if (callback != null)
                        callback.onCancel();
                    break;
                case -3:
                    ToastHelper.showMessage(this,
                            "alipay share " + "失败" + baseResp.errStr + "\n" + baseResp.getType() +
                                    "\n" + baseResp.transaction);
                    if (callback != null)
                        callback.onFail();
                    break;
                case 0:
                    ToastHelper.showMessage(this, "alipay share " + "成功");
                    if (callback != null)
                        callback.onSuccess();
                    break;
            }
        } finally {
            // The finally block runs onFinish after the outcome callback, even if showing a toast
            // throws.
            if (callback != null)
                callback.onFinish();
        }
    }

    @Override public void onWbShareCancel() {
        if (callback != null)
            callback.onCancel();
    }

    @Override public void onWbShareFail() {
        if (callback != null)
            callback.onFail();
    }

    @Override public void onWbShareSuccess() {
        if (callback != null)
            callback.onSuccess();
    }
}

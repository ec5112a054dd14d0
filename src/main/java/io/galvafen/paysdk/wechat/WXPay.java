/*
 * Starts a WeChat payment and keeps the caller's callback in a static field, so code that later
 * receives the payment result can fetch it through getPayCallback. Only one callback is held at a
 * time.
 */
package io.galvafen.paysdk.wechat;

import android.app.Activity;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.galvafen.paysdk.IPayCallback;
import io.galvafen.utils.common.ToastHelper;

public class WXPay {

    private static IPayCallback payCallback;

    public static IPayCallback getPayCallback() {
        return payCallback;
    }

    public static void pay(Activity activity, IPayCallback callback, WXPayDTO dto) {
        // The callback is stored before any check, so a second pay call replaces the first
        // caller's callback even if the WeChat app is missing.
        setPayCallback(callback);
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");

        // Without the WeChat app installed, failure is reported at once through the callback and
        // no request is sent.
        if (!api.isWXAppInstalled()) {
            ToastHelper.showMessage(activity, "支付失败，请先安装微信应用");
            callback.onPayFail();
        } else {
            api.registerApp("YOUR_WECHAT_APP_ID");
            api.sendReq(dto.toPayReq());
        }
    }

    public static void setPayCallback(IPayCallback payCallback) {
        WXPay.payCallback = payCallback;
    }
}

package io.galvafen.paysdk;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import io.galvafen.paysdk.wechat.WXPay;
import io.galvafen.paysdk.wechat.WXPayDTO;

import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Starts payments through the WeChat or Alipay SDK; the outcome reaches the callback only as the
 * SDK reports it.
 */
public class PayManager {

    /** Alipay result status of a successful payment. */
    static final String ALIPAY_SUCCESS = "9000";

    final Activity activity;
    final IPayCallback callback;

    public PayManager(Activity activity, IPayCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Sends the pay request to WeChat; the result comes back through {@link WXPay#getPayCallback()}.
     */
    public void payWithWeChat(WXPayDTO dto) {
        WXPay.pay(activity, callback, dto);
    }

    /**
     * Runs the Alipay pay task off the main thread and reports its result on the main thread.
     */
    public void payWithAlipay(String orderInfo) {
        Observable.fromCallable(new AlipayTask(activity, orderInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AlipayResultAction(this), new AlipayErrorAction(this));
    }

    static class AlipayTask implements Callable<Map<String, String>> {
        final Activity activity;
        final String orderInfo;

        AlipayTask(Activity activity, String orderInfo) {
            this.activity = activity;
            this.orderInfo = orderInfo;
        }

        @Override
        public Map<String, String> call() {
            return new PayTask(activity).payV2(orderInfo, true);
        }
    }

    static class AlipayResultAction implements Action1<Map<String, String>> {
        final PayManager owner;

        AlipayResultAction(PayManager owner) {
            this.owner = owner;
        }

        @Override
        public void call(Map<String, String> result) {
            if (result != null && ALIPAY_SUCCESS.equals(result.get("resultStatus"))) {
                owner.callback.onPaySuccess();
            } else {
                owner.callback.onPayFail();
            }
        }
    }

    static class AlipayErrorAction implements Action1<Throwable> {
        final PayManager owner;

        AlipayErrorAction(PayManager owner) {
            this.owner = owner;
        }

        @Override
        public void call(Throwable throwable) {
            owner.callback.onPayFail();
        }
    }
}

package com.dorvanex.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.galvafen.paysdk.IPayCallback;
import io.galvafen.paysdk.wechat.WXPay;

/**
 * WeChat Pay result page, reached by WeChat under this package and class name. It hands WeChat's
 * answer to the callback stored by WXPay.pay, then finishes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    /**
     * Only ERR_OK is a success; any other code, cancel included, is a failure.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        IPayCallback callback = WXPay.getPayCallback();
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && callback != null) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                callback.onPaySuccess();
            } else {
                callback.onPayFail();
            }
        }
        finish();
    }
}

/*
 * Receives WeChat login and share results from ShareSdk.wxApi and forwards each one to a
 * ShareCallback. Both onCreate and onNewIntent pass the intent to handleIntent, which calls
 * onResp. onResp picks the callback by response type, maps the error code to one callback method,
 * clears the stored callback for that type and then closes the activity.
 */
package com.cyrimex.api.share.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyrimex.api.ShareCallback;
import com.cyrimex.api.ShareSdk;
import com.cyrimex.api.callback.CallbackHolder;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信登录及分享回调Activity
 */

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Holds the authorization code from the latest login response until setCode replaces it.
     */
    public static String code;

    /**
     * 获取Code
     *
     * @return 返回Code
     */
    public static String getCode() {
        return code;
    }

    /**
     * 设置Code
     *
     * @param code Code
     */
    public static void setCode(String code) {
        WXEntryActivity.code = code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareSdk.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so a later getIntent returns this newer intent rather than
        // the one the activity was created with.
        setIntent(intent);
        ShareSdk.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        ShareCallback callback = null;

        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            setCode(((SendAuth.Resp) baseResp).code);
            callback = CallbackHolder.getCallback();

        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            callback = WXShare.getApi();
        }

        // This covers share responses when WXShare holds no callback, and response types other
        // than login and share, which fall back to CallbackHolder.
        if (callback == null) {
            callback = CallbackHolder.getCallback();
        }

        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (callback != null) {
                    callback.onSuccess();
                }

                break;

            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                if (callback != null) {
                    callback.onFail();
                }

                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (callback != null) {
                    callback.onCancel();
                }

                break;

            // Any error code other than success, denied or cancelled ends in onFinish.
            default:
                if (callback != null) {
                    callback.onFinish();
                }

                break;
        }

        // Clearing the holder that served this response keeps a later response from reaching a
        // callback that was already notified; other response types clear nothing.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            CallbackHolder.setCallback(null);
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            WXShare.setApi(null);
        }

        // Closes the activity once the result is delivered, so it does not stay open.
        finish();
    }

}

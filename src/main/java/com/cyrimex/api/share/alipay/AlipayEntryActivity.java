/*
 * Activity that receives the Alipay share result. onCreate and onNewIntent pass the intent to
 * ShareSdk.alipayApi.handleIntent, which reports back through onResp. onResp maps the error code
 * to the callback stored by AlipayShareHelper, clears that callback and closes the activity.
 */
package com.cyrimex.api.share.alipay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alipay.share.sdk.openapi.BaseReq;
import com.alipay.share.sdk.openapi.BaseResp;
import com.alipay.share.sdk.openapi.IAPAPIEventHandler;
import com.cyrimex.api.ShareCallback;
import com.cyrimex.api.ShareSdk;

public class AlipayEntryActivity extends Activity implements IAPAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ShareSdk.init must have run in this process, because alipayApi is read here.
        ShareSdk.alipayApi.handleIntent(getIntent(),this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent.
        setIntent(intent);
        ShareSdk.alipayApi.handleIntent(intent,this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp r) {
        ShareCallback callback = AlipayShareHelper.getCallback();
        // Codes -4 and -3 map to onFail, -2 maps to onCancel and 0 maps to onSuccess; any other
        // code is logged and gets only onFinish. Unlike ShareActivity.onResp, the known codes do
        // not also get onFinish.
        switch (r.errCode){
            case -4:
                Log.e("alipayshare: ", "权限验证失败");
                if (callback != null){
                    callback.onFail();
                }
                break;
            case -3:
                Log.e("alipayshare: ", "alipay share " + "失败"+ r.errStr +"\n"+ r.getType()+"\n"+ r.transaction);
                if (callback != null){
                    callback.onFail();
                }
                break;
            case -2:
                if (callback != null){
                    callback.onCancel();
                }
                break;
            case 0:
                if (callback != null){
                    callback.onSuccess();
                }
                break;
            default:
                Log.e("alipayshare: ", "未知错误");
                if (callback != null){
                    callback.onFinish();
                }
                break;
        }
        // Clearing the stored callback means a later result finds null and notifies no one.
        AlipayShareHelper.setCallback(null);
        finish();
    }
}

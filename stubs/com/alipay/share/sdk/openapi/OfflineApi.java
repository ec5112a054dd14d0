// Part of the com.alipay.share.sdk.openapi stand-in (Alipay share SDK, a vendor jar no registry
// serves). Written for this build: it never hands a share to the client.
package com.alipay.share.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Api that sees whether the client is installed but sends it nothing; an answer comes only in an
 * intent that carries one.
 */
class OfflineApi implements IAPApi {

    /** Intent extra holding the client's answer code (0 success, -2 cancel, -3 failure, -4 denied). */
    static final String EXTRA_ERRCODE = "_alipay_resp_errcode";

    private final Context context;

    OfflineApi(Context context) {
        this.context = context;
    }

    /** Reads the client's answer (extra {@link #EXTRA_ERRCODE}) and hands it to the handler. */
    @Override
    public boolean handleIntent(Intent intent, IAPAPIEventHandler handler) {
        if (intent == null || !intent.hasExtra(EXTRA_ERRCODE)) {
            return false;
        }
        SendMessageToZFB.Resp resp = new SendMessageToZFB.Resp();
        resp.errCode = intent.getIntExtra(EXTRA_ERRCODE, -3);
        handler.onResp(resp);
        return true;
    }

    @Override
    public boolean isZFBAppInstalled() {
        try {
            context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean isZFBSupportAPI() {
        return isZFBAppInstalled();
    }

    @Override
    public boolean sendReq(BaseReq req) {
        return false;
    }
}

// Part of the com.alipay.share.sdk.openapi stand-in (Alipay share SDK, a vendor jar no registry
// serves). Written for this build: it never hands a share to the client.
package com.alipay.share.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Api that sees whether the client is installed but sends it nothing, so no answer ever comes.
 */
class OfflineApi implements IAPApi {

    private final Context context;

    OfflineApi(Context context) {
        this.context = context;
    }

    @Override
    public boolean handleIntent(Intent intent, IAPAPIEventHandler handler) {
        return false;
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

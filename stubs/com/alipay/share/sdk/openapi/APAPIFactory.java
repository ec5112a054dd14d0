// Stand-in for com.alipay.share.sdk.openapi.APAPIFactory of the Alipay share SDK, a vendor jar no
// registry serves. Written for this build.
package com.alipay.share.sdk.openapi;

import android.content.Context;

/**
 * Creates the share api.
 */
public final class APAPIFactory {

    private APAPIFactory() {
    }

    public static IAPApi createZFBApi(Context context, String appId, boolean checkSignature) {
        return new OfflineApi(context.getApplicationContext());
    }
}

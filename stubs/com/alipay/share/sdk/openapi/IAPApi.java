// Stand-in for com.alipay.share.sdk.openapi.IAPApi of the Alipay share SDK, a vendor jar no
// registry serves. Written for this build.
package com.alipay.share.sdk.openapi;

import android.content.Intent;

/**
 * Share api of the client.
 */
public interface IAPApi {
    boolean handleIntent(Intent intent, IAPAPIEventHandler handler);

    boolean isZFBAppInstalled();

    boolean isZFBSupportAPI();

    boolean sendReq(BaseReq req);
}

// Stand-in for com.alipay.share.sdk.openapi.IAPAPIEventHandler of the Alipay share SDK, a vendor
// jar no registry serves. Written for this build.
package com.alipay.share.sdk.openapi;

/**
 * Receives requests and responses from the client.
 */
public interface IAPAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}

// Stand-in for com.alipay.share.sdk.openapi.BaseReq of the Alipay share SDK, a vendor jar no
// registry serves. Written for this build.
package com.alipay.share.sdk.openapi;

/**
 * A request to the client.
 */
public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}

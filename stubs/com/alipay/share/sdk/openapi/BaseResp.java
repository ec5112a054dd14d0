// Stand-in for com.alipay.share.sdk.openapi.BaseResp of the Alipay share SDK, a vendor jar no
// registry serves. Written for this build.
package com.alipay.share.sdk.openapi;

/**
 * A response from the client.
 */
public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;

    public abstract int getType();
}

// Stand-in for com.alipay.share.sdk.openapi.APWebPageObject of the Alipay share SDK, a vendor jar
// no registry serves. Written for this build.
package com.alipay.share.sdk.openapi;

/**
 * A web page as message content.
 */
public class APWebPageObject implements APMediaMessage.IMediaObject {
    public String webpageUrl;
}

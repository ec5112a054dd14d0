// Stand-in for com.alipay.share.sdk.openapi.APMediaMessage of the Alipay share SDK, a vendor jar no
// registry serves. Written for this build.
package com.alipay.share.sdk.openapi;

/**
 * A shared message.
 */
public class APMediaMessage {
    public String title;
    public String description;
    public String thumbUrl;
    public IMediaObject mediaObject;

    /** The content of a message. */
    public interface IMediaObject {
    }
}

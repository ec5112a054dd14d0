// Stand-in for com.alipay.share.sdk.openapi.SendMessageToZFB of the Alipay share SDK, a vendor jar
// no registry serves. Written for this build.
package com.alipay.share.sdk.openapi;

/**
 * Sending a message to the client.
 */
public final class SendMessageToZFB {

    private SendMessageToZFB() {
    }

    /** The share request. */
    public static class Req extends BaseReq {
        public APMediaMessage message;

        @Override
        public int getType() {
            return 1;
        }
    }

    /** The client's answer to a share request. */
    public static class Resp extends BaseResp {
        @Override
        public int getType() {
            return 1;
        }
    }
}

// Stand-in for com.qiyukf.nimlib.sdk.NIMClient of the Qiyu messaging SDK, which no registry serves.
// Written for this build: there is no connection, so no message ever arrives.
package com.qiyukf.nimlib.sdk;

/**
 * Gives out the messaging services. Only MsgService and MsgServiceObserve exist here; both
 * are idle, as with no connection.
 */
public final class NIMClient {

    private static final IdleMessageService SERVICE = new IdleMessageService();

    private NIMClient() {
    }

    public static <T> T getService(Class<T> type) {
        return type.cast(SERVICE);
    }
}

// Stand-in for com.qiyukf.nimlib.sdk.msg.MsgService of the Qiyu messaging SDK, which no registry
// serves. Written for this build.
package com.qiyukf.nimlib.sdk.msg;

import com.qiyukf.nimlib.sdk.AbortableFuture;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

/**
 * Message operations.
 */
public interface MsgService {
    AbortableFuture<Void> downloadAttachment(IMMessage message, boolean thumb);
}

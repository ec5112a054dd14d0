// Part of the com.qiyukf.nimlib.sdk stand-in (Qiyu messaging SDK, not served by any registry).
// Written for this build.
package com.qiyukf.nimlib.sdk;

import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.MsgServiceObserve;
import com.qiyukf.nimlib.sdk.msg.model.AttachmentProgress;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

/**
 * Message services without a connection: observers are never called and no download starts.
 */
class IdleMessageService implements MsgService, MsgServiceObserve {

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
    }

    @Override
    public void observeAttachmentProgress(Observer<AttachmentProgress> observer, boolean register) {
    }

    @Override
    public AbortableFuture<Void> downloadAttachment(IMMessage message, boolean thumb) {
        return new IdleFuture();
    }
}

// Stand-in for com.qiyukf.nimlib.sdk.msg.MsgServiceObserve of the Qiyu messaging SDK, which no
// registry serves. Written for this build.
package com.qiyukf.nimlib.sdk.msg;

import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.msg.model.AttachmentProgress;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

/**
 * Registers (true) or unregisters (false) message observers.
 */
public interface MsgServiceObserve {
    void observeMsgStatus(Observer<IMMessage> observer, boolean register);

    void observeAttachmentProgress(Observer<AttachmentProgress> observer, boolean register);
}

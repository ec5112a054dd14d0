// Stand-in for com.qiyukf.nimlib.sdk.msg.model.IMMessage of the Qiyu messaging SDK, which no
// registry serves. Written for this build.
package com.qiyukf.nimlib.sdk.msg.model;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;
import com.qiyukf.nimlib.sdk.msg.constant.AttachStatusEnum;

/**
 * A chat message.
 */
public interface IMMessage {
    String getUuid();

    AttachStatusEnum getAttachStatus();

    MsgAttachment getAttachment();

    long getTime();
}

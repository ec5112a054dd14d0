// Stand-in for com.qiyukf.nimlib.sdk.msg.model.AttachmentProgress of the Qiyu messaging SDK, which
// no registry serves. Written for this build.
package com.qiyukf.nimlib.sdk.msg.model;

/**
 * Transfer progress of a message's attachment.
 */
public interface AttachmentProgress {
    String getUuid();
}

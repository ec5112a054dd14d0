// Stand-in for com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment of the Qiyu messaging SDK, which
// no registry serves. Written for this build.
package com.qiyukf.nimlib.sdk.msg.attachment;

/**
 * The attachment of a message.
 */
public interface MsgAttachment {
}

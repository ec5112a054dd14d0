// Stand-in for com.qiyukf.unicorn.api.msg.attachment.FileAttachment of the Qiyu customer-service
// SDK, which no registry serves. Written for this build.
package com.qiyukf.unicorn.api.msg.attachment;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * A file sent in a chat: its local path and expiry time (0 when unknown).
 */
public class FileAttachment implements MsgAttachment {
    private String path;
    private long expire;

    public String getPath() {
        return path;
    }

    public long getExpire() {
        return expire;
    }
}

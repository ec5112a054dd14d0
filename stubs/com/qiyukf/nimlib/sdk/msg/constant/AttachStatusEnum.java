// Stand-in for com.qiyukf.nimlib.sdk.msg.constant.AttachStatusEnum of the Qiyu messaging SDK,
// which no registry serves. Written for this build.
package com.qiyukf.nimlib.sdk.msg.constant;

/**
 * Transfer state of an attachment.
 */
public enum AttachStatusEnum {
    def, transferring, transferred, fail
}

// Stand-in for com.tencent.tauth.UiError of the QQ open SDK, which no registry serves. Written for
// this build.
package com.tencent.tauth;

/**
 * Why a share failed.
 */
public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}

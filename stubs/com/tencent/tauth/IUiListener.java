// Stand-in for com.tencent.tauth.IUiListener of the QQ open SDK, which no registry serves.
// Written for this build.
package com.tencent.tauth;

/**
 * Receives the outcome of a share.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}

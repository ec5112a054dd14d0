// Part of the com.tencent.tauth stand-in (QQ open SDK, not served by any registry). Written for
// this build.
package com.tencent.tauth;

/**
 * Delivers the outcome of a share that no client answered.
 */
class ShareResultTask implements Runnable {

    /** Error code for a missing client. */
    static final int CODE_NOT_INSTALLED = -6;

    final IUiListener listener;
    final boolean clientInstalled;

    ShareResultTask(IUiListener listener, boolean clientInstalled) {
        this.listener = listener;
        this.clientInstalled = clientInstalled;
    }

    @Override
    public void run() {
        if (clientInstalled) {
            listener.onCancel();
        } else {
            listener.onError(new UiError(CODE_NOT_INSTALLED, "client not installed", Tencent.CLIENT_PACKAGE));
        }
    }
}

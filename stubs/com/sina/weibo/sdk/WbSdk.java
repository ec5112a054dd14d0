// Stand-in for com.sina.weibo.sdk.WbSdk of the Weibo 4.x SDK, which no registry serves. Written for
// this build.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

/**
 * SDK set-up; the stand-in has nothing to install.
 */
public final class WbSdk {

    private WbSdk() {
    }

    public static void install(Context context, AuthInfo authInfo) {
    }
}

// Stand-in for com.sina.weibo.sdk.auth.AuthInfo of the Weibo 4.x SDK, which no registry serves.
// Written for this build.
package com.sina.weibo.sdk.auth;

import android.content.Context;

/**
 * App key, redirect url and scope of the app; the stand-in reads none of them.
 */
public class AuthInfo {

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}

// Stand-in for com.avos.avoscloud.AVOSCloud of the LeanCloud SDK, which no registry serves.
// Written for this build: no service is reached, so there is nothing to set up.
package com.avos.avoscloud;

import android.content.Context;

/**
 * Entry point of the LeanCloud SDK.
 */
public class AVOSCloud {

    public static void initialize(Context context, String appId, String appKey) {
    }
}

// Stand-in for com.qiyukf.unicorn.api.Unicorn of the Qiyu customer-service SDK, which no registry
// serves. Written for this build: there is no service, so no message and no unread count.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.view.ViewGroup;

import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;

/**
 * Customer-service entry point. It keeps the options and the user it is given; the unread count
 * stays 0, so unread listeners are never called.
 */
public final class Unicorn {

    private static YSFOptions options;
    private static YSFUserInfo userInfo;

    private Unicorn() {
    }

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader loader) {
        Unicorn.options = options;
        return true;
    }

    public static void toggleNotification(boolean on) {
    }

    /** Sets the current user; null clears it. */
    public static boolean setUserInfo(YSFUserInfo userInfo) {
        Unicorn.userInfo = userInfo;
        return true;
    }

    public static void updateOptions(YSFOptions options) {
        Unicorn.options = options;
    }

    public static void logout() {
        userInfo = null;
    }

    /** No message ever arrives, so the listener is never called. */
    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
    }

    public static ServiceMessageFragment newServiceFragment(String title, ConsultSource source, ViewGroup entranceLayout) {
        return new ServiceMessageFragment();
    }
}

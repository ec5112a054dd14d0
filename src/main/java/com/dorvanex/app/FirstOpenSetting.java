package com.dorvanex.app;

import com.dorvanex.app.model.preference.RxPreference;

/**
 * Whether the app runs for the first time (the guide is shown then); kept in the preferences.
 */
public class FirstOpenSetting {

    private static final String KEY_FIRST_OPEN = "key_first_open";

    public static boolean isFirstOpen() {
        return RxPreference.getInstance().getBoolean(KEY_FIRST_OPEN, true).get();
    }

    public static void setFirstOpen(boolean firstOpen) {
        RxPreference.getInstance().getBoolean(KEY_FIRST_OPEN, true).set(firstOpen);
    }
}

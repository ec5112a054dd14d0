package com.dorvanex.app;

import com.avos.avoscloud.AVOSCloud;
import com.cyrimex.api.ShareSdk;
import com.dorvanex.app.manager.ServiceChatManager;

import io.galvafen.library.BaseApp;

/**
 * The application: starts the share SDKs, the customer service chat and push before any screen.
 * {@link BaseApp} keeps the instance (also for Config's preferences and paths) and tracks the
 * activities in AppManager.
 */
public class AppContext extends BaseApp {

    public static AppContext getInstance() {
        return (AppContext) me();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ShareSdk.init(this, AppEnvironment.isDebug);
        ServiceChatManager.getInstance().init();
        AVOSCloud.initialize(this, "YOUR_LEANCLOUD_APP_ID", "YOUR_LEANCLOUD_APP_KEY");
    }
}

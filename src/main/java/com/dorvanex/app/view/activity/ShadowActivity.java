/*
 * Splash screen: if no session token is stored, it asks SessionManager to refresh one. Either way
 * it schedules SplashRunnable on the shared handler after 1000 ms to move on. The refresh is
 * started before the delay and is not awaited, so the next screen can open before it finishes.
 */
package com.dorvanex.app.view.activity;

import com.dorvanex.app.manager.SessionManager;

import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.Tasks;

/**
 * <p>Description: 闪屏页面</>
 */
public class ShadowActivity extends BaseActivity {
    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        if (Strings.isEmpty(SessionManager.getInstance().getToken())) {
            // 获取Token
            SessionManager.getInstance().refreshToken();
        }
        // This passes the activity to the runnable, which decides the next screen and finishes the
        // splash.
        Tasks.handler().postDelayed(new SplashRunnable(this), 1000);
    }

    @Override
    public void initListener() {

    }
}

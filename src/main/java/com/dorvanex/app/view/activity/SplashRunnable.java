/*
 * Runs after the splash delay and chooses the next screen. On first open it goes to the guide;
 * otherwise it turns off forced fullscreen and goes to the main screen.
 */
package com.dorvanex.app.view.activity;

import android.view.WindowManager;

import com.dorvanex.app.FirstOpenSetting;

class SplashRunnable implements Runnable {
    final ShadowActivity activity;

    SplashRunnable(ShadowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (FirstOpenSetting.isFirstOpen()) {
            activity.startActivity(GuideActivity.newIntent(activity));
        } else {
            // Setting FLAG_FORCE_NOT_FULLSCREEN takes the window out of fullscreen before the main
            // screen starts.
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            activity.startActivity(MainActivity.newIntent(activity));
        }
        // The splash finishes in both branches, so back does not return to it.
        activity.finish();
    }
}

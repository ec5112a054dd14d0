/*
 * Lifecycle callbacks that keep AppManager's activity list in step with the app, registered by
 * BaseApp.onCreate. Each activity is added on creation and removed on destruction, so
 * AppManager.currentActivity returns the most recently created activity that is still alive.
 */
package io.galvafen.library;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Pushes each created activity onto the {@link AppManager} stack and pops it when destroyed.
 */
class ActivityStackCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppManager.addActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppManager.removeActivity(activity);
    }

    /**
     * The other lifecycle events leave the list unchanged.
     */
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}

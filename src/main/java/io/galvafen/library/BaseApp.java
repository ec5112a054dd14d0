package io.galvafen.library;

import android.app.Application;

/**
 * Base application of the library: keeps the instance for {@link #me()} and feeds
 * {@link AppManager} with every activity's creation and destruction.
 */
public class BaseApp extends Application {

    private static BaseApp instance;

    /**
     * The running application; set in {@link #onCreate()}.
     */
    public static BaseApp me() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityStackCallbacks());
    }
}

package io.galvafen.library;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;

/**
 * App-wide paths and the default shared preferences.
 */
public class Config {

    /**
     * Private data directory of the app.
     */
    public static File getDataPath() {
        return BaseApp.me().getFilesDir();
    }

    /**
     * Directory for temporary images (external cache when mounted, else the internal cache).
     */
    public static File getImageCachePath() {
        File cache = BaseApp.me().getExternalCacheDir();
        File dir = new File(cache != null ? cache : BaseApp.me().getCacheDir(), "image");
        dir.mkdirs();
        return dir;
    }

    public static SharedPreferences getSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(BaseApp.me());
    }

    public static String getString(String key) {
        return getSharedPreferences().getString(key, null);
    }

    public static void putString(String key, String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }
}

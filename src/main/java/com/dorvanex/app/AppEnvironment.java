package com.dorvanex.app;

/**
 * Build environment of the app: debug switch and the address of the shop backend.
 */
public class AppEnvironment {

    /**
     * Test build: full HTTP logging and the stage settings of the share SDKs.
     */
    public static boolean isDebug = false;

    /**
     * Base URL of the shop backend; the system property {@code dorvanex.api.url} replaces the
     * app's own host.
     */
    public static String getApiUrl() {
        return System.getProperty("dorvanex.api.url", "http://api.shop.example");
    }
}

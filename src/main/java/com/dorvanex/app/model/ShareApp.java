/*
 * Wraps the share payload used for sharing the app.
 */
package com.dorvanex.app.model;

/**
 * 应用分享信息
 */
public class ShareApp {

    private Share share;

    public Share getShare() {
        return share;
    }
}

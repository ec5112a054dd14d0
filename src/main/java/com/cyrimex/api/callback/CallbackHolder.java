package com.cyrimex.api.callback;

import com.cyrimex.api.ShareCallback;

/**
 * Description:回调接口持有者
 */
public class CallbackHolder {

    /**
     * There is one process-wide slot. Setting replaces the previous callback, and null clears it.
     */
    private static ShareCallback callback;

    /**
     * Description: 获取成员变量 callback
     */
    public static ShareCallback getCallback() {
        return callback;
    }

    /**
     * Description: 设置成员变量callback
     */
    public static void setCallback(ShareCallback callback) {
        CallbackHolder.callback = callback;
    }

}

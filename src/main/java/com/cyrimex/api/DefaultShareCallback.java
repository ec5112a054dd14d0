/*
 * Abstract ShareCallback base whose onCancel, onFail and onFinish only write debug logs, so
 * subclasses must supply onSuccess and may override the rest.
 */
package com.cyrimex.api;

import android.util.Log;

/**
 * 分享/登录的回调接口默认实现类
 */
public abstract class DefaultShareCallback implements ShareCallback {

    @Override public void onCancel() {
        // The tag is the Class object's string form, such as "class
        // com.cyrimex.api.DefaultShareCallback", with the Chinese suffix appended.
        Log.d(DefaultShareCallback.class + "自定义回调方法", "分享/登录取消");
    }

    @Override public void onFail() {
        Log.d(DefaultShareCallback.class + "自定义回调方法", "分享/登录败");
    }

    @Override public void onFinish() {
        Log.d(DefaultShareCallback.class + "自定义回调方法", "分享/登录结束");
    }

}

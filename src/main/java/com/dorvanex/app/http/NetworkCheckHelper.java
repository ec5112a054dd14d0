/*
 * Public entry point: wraps the optional offline callback in a NetworkCheckTransformer for use
 * with compose on any observable.
 */
package com.dorvanex.app.http;

import android.support.annotation.Nullable;

import rx.Observable;
import rx.functions.Action0;

public class NetworkCheckHelper {
    /**
     * 网络连接检查
     *
     * @param onOffline 如果断网，执行回调方法
     */
    public static <T> Observable.Transformer<T, T> networkCheck(@Nullable Action0 onOffline) {
        return new NetworkCheckTransformer(onOffline);
    }
}

package com.cyrimex.api;

/**
 * 分享/登录的回调接口，onCancel/onFail/onFinish/onSuccess 四种状态
 */
public interface ShareCallback {

    /**
     * 同意分享/登录
     */
    void onSuccess();

    /**
     * 暂不分享/登录
     */
    void onCancel();

    /**
     * 分享/登录 失败
     */
    void onFail();

    /**
     * 不管同意还是暂不 -最终结果
     */
    void onFinish();
}

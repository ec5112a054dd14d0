/*
 * Shows each share outcome reported through DefaultShareCallback as a toast on the demo activity,
 * with a fixed message for success, cancel, failure and finish.
 */
package com.cyrimex.api.demo;

import com.cyrimex.api.DefaultShareCallback;

import io.galvafen.utils.common.ToastHelper;

class ShareResultCallback extends DefaultShareCallback {
	/**
	 * Used only as the toast context.
	 */
	final ShareDemoActivityShare activity;

	ShareResultCallback(ShareDemoActivityShare activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		ToastHelper.showMessage(activity, "分享成功");
	}

	@Override
	public void onCancel() {
		ToastHelper.showMessage(activity, "分享取消");
	}

	@Override
	public void onFail() {
		ToastHelper.showMessage(activity, "分享失败");
	}

	@Override
	public void onFinish() {
		ToastHelper.showMessage(activity, "成功结束");
	}
}

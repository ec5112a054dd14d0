/*
 * Demo screen with six buttons, each sending a fixed sample web-page share through a different
 * ShareFactory target. The layout is set in setupViews, the buttons are looked up in setupData,
 * and setupListeners creates the result callback and attaches one shared click handler. That
 * handler matches the clicked view by reference and calls the matching private share method, which
 * fills a builder with chained setters and ends with share() or send().
 */
package com.cyrimex.api.demo;

import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.cyrimex.api.R;
import com.cyrimex.api.share.ShareActivity;
import com.cyrimex.api.share.ShareFactory;

public class ShareDemoActivityShare extends ShareActivity implements
		View.OnClickListener {
	/**
	 * Absolute external-storage path, read once when the class is loaded rather than on each
	 * click.
	 */
	private static final String storageRoot = Environment
			.getExternalStorageDirectory().getAbsolutePath();
	/**
	 * Assigned in setupData; onClick compares against these exact instances, so they must be the
	 * views the listeners were set on.
	 */
	Button qqButton, qqZoneButton, sinaButton, alipayButton,
			wechatSessionButton, wechatMomentsButton;

	@Override
	protected void setupViews() {
		setContentView(R.layout.activity_share_demo);
	}

	@Override
	protected void setupData() {
		// Needs the layout from setupViews to be set first, otherwise findViewById finds nothing
		// and these fields stay null.
		qqButton = (Button) findViewById(R.id.btn_qq);
		qqZoneButton = (Button) findViewById(R.id.btn_qqzone);
		sinaButton = (Button) findViewById(R.id.btn_sina);
		alipayButton = (Button) findViewById(R.id.btn_alipay);
		wechatSessionButton = (Button) findViewById(R.id.btn_wechat_session);
		wechatMomentsButton = (Button) findViewById(R.id.btn_wechat_moments);
	}

	@Override
	protected void setupListeners() {
		// The Alipay and both WeChat share methods read this callback, while the QQ, Qzone and
		// Weibo shares use the inherited uiListener and weiboHandler instead.
		callback = new ShareResultCallback(this);
		// These calls dereference the buttons, so setupData must have run before this method.
		qqButton.setOnClickListener(this);
		qqZoneButton.setOnClickListener(this);
		sinaButton.setOnClickListener(this);
		alipayButton.setOnClickListener(this);
		wechatSessionButton.setOnClickListener(this);
		wechatMomentsButton.setOnClickListener(this);
	}

	@Override
	protected void setupExtras() {
		// do nothing
	}

	@Override
	public void onClick(View anchor) {
		// A view that is none of the six buttons only logs and starts no share.
		if (anchor == qqButton) {
			Log.d("qq share", "clicked");
			shareToQq();
		} else if (anchor == qqZoneButton) {
			Log.d("qqzone share", "clicked");
			shareToQqZone();
		} else if (anchor == sinaButton) {
			Log.d("sina share", "clicked");
			shareToSina();
		} else if (anchor == alipayButton) {
			Log.d("alipay share", "clicked");
			shareToAlipay();
		} else if (anchor == wechatSessionButton) {
			Log.d("wechat session share", "clicked");
			shareToWechatSession();
		} else if (anchor == wechatMomentsButton) {
			Log.d("wecaht moments share", "clicked");
			shareToWechatMoments();
		} else {
			Log.d("nothing match", "nothing will continue");
		}
	}

	/**
	 * share to sina weibo
	 *
	 */
	private void shareToSina() {
		String localImage = storageRoot + "/test.jpg";
		ShareFactory.createWeiboShare(this, weiboHandler).createPostBuilder()
				.setTitle("分享title").setActionUrl("http://share-demo.example/").setDescription("分享description")
				.setImageUrl("http://qzonestyle.gtimg.cn/qzone/vas/opensns/res/img/fenxiangxiaoxidaoQQ-dingxiangfenxiang-02.png")
				.setText("分享内容").share();
	}

	/**
	 * share to alipay
	 *
	 */
	private void shareToAlipay() {
		ShareFactory.createAlipayShare(this, callback).buildWebPage()
				.setTitle("分享title")
				.setDescription("分享description")
				.setImageUrl("https://img.alicdn.com/tps/TB17ghmIFXXXXXAXFXXXXXXXXXX.png")
				.send();
	}

	/**
	 * share to qq
	 *
	 */
	private void shareToQq() {
		ShareFactory.createQqShare(this, uiListener).createTargetBuilder()
				.setTargetUrl("http://baidu.com").setTitle("分享title").setSummary("分享summary")
				.setImageUrl("http://qzonestyle.gtimg.cn/qzone/vas/opensns/res/img/fenxiangxiaoxidaoQQ-dingxiangfenxiang-02.png")
				.send();
	}

	/**
	 * share to qq zone
	 */
	private void shareToQqZone() {
		// The Qzone share is configured directly on the factory result with no separate builder
		// call, and takes its images as an array, here with one entry.
		ShareFactory.createQzoneShare(this, uiListener).setTitle("分享title")
				.setTargetUrl("http://baidu.com").setSummary("这个梗概是可选的，最多600个字符")
				.setImageUrls(new String[] { "http://qzonestyle.gtimg.cn/qzone/vas/opensns/res/img/fenxiangxiaoxidaoQQ-dingxiangfenxiang-02.png" })
				.share();
	}

	/**
	 * share to wechat session
	 * 
	 */
	private void shareToWechatSession() {
		ShareFactory.createWechatShare(this, callback).createWebpageBuilder()
				.setWebpageUrl("https://www.baidu.com").setTitle("我是title").setDescription("我是description")
				.setImageUrl("http://img1.imgtn.bdimg.com/it/u=3478562145,228338662&fm=21&gp=0.jpg")
				.send();
	}

	/**
	 * share to wechat moments
	 * 
	 */
	private void shareToWechatMoments() {
		String localImage = storageRoot + "/test.jpg";
		// Unlike the session share, the thumbnail comes from a bundled drawable resource rather
		// than an image URL.
		ShareFactory.createWechatTimelineShare(this, callback).createWebpageBuilder()
				.setWebpageUrl("https://www.baidu.com/").setTitle("分享title").setDescription("分享description")
				.setThumbResource(R.drawable.ic_launcher).send();
	}
}

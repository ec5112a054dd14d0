/*
 * Shares a Share item to Weibo, then closes itself without animation. beforeInitView reads the
 * Share from the intent. initData either fails at once or calls shareToWeiBo, which builds a post,
 * loads the image on an io thread and sends the post from the main thread once the bitmap arrives.
 * Weibo's reply comes back through onNewIntent into the success, cancel or fail callback, and each
 * of them calls finishShare. The sharing flag is shared with ShareFinishRunnable: if the activity
 * restarts while still sharing, the runnable closes it after 500 ms.
 */
package com.dorvanex.app.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.cyrimex.api.share.ShareFactory;
import com.cyrimex.api.share.weibo.WeiboShare;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.dorvanex.app.AppContext;
import com.dorvanex.app.R;
import com.dorvanex.app.model.Share;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.utils.common.ToastHelper;
import io.galvafen.utils.util.Tasks;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WeiBoShareActivity extends BaseActivity implements WbShareCallback {
    /**
     * This flag is package-visible so that ShareFinishRunnable can read it. It is true from the
     * start of shareToWeiBo until finishShare.
     */
    boolean sharing = false;
    private Share share;
    private WbShareHandler shareHandler;

    public static Intent createWeiBoShareIntent(Context context, Share data) {
        Intent intent = new Intent(context, WeiBoShareActivity.class);
        intent.putExtra("data", data);
        return intent;
    }

    private void finishShare(int result) {
        // Clearing the flag first stops a pending ShareFinishRunnable from finishing again.
        sharing = false;
        WeiboShare.setShareHandler(null);
        finish();
        overridePendingTransition(0, 0);
    }

    private void loadShareImage(String image, Action1<Bitmap> action1) {
        // The download runs in UrlThumbnailCallable. On an error, the stream goes on with what
        // ShareThumbnailFunc returns. Errors that still get through run ShareFailureAction and are
        // then printed with the "download bitmap for share" label.
        Observable.fromCallable(new UrlThumbnailCallable(this, image))
                .onErrorResumeNext(new ShareThumbnailFunc(this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ShareFailureAction(this))
                .subscribe(action1, RxActions.printThrowable("download bitmap for share"));
    }


    public void shareToWeiBo() {
        final WeiboShare.WeiboPostBuilder builder;
        shareHandler = new WbShareHandler(new WeakReference<Activity>(this).get());
        // The handler is registered before the builder is created from it; onNewIntent later
        // passes Weibo's reply to the same handler.
        shareHandler.registerApp();
        builder = ShareFactory.createWeiboShare(this, shareHandler).createPostBuilder()
                .setActionUrl(share.getLink())
                .setTitle(share.getTitle())
                .setDescription(share.getTitle() + " " + share.getDesc())
                .setText(share.getTitle() + " " + share.getDesc());
        loadShareImage(share.getImage(), new ShareBitmapAction(this, builder));
        // This is set right after the load starts, because the post itself is sent later, on the
        // main thread.
        sharing = true;
    }

    @Override
    public void beforeInitView() {
        // If the extra is missing, share is null, and initData turns that into the failure path.
        share = getIntent().getParcelableExtra("data");
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        if (share == null) {
            ToastHelper.showMessage(AppContext.getInstance(), AppContext.getInstance().getString(R.string.share_fail));
            // Finishing here means shareToWeiBo never runs, so shareHandler stays unset.
            finishShare(2);
        } else {
            shareToWeiBo();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 接收微博的Intent
        shareHandler.doResultIntent(intent, this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A return to this activity while a share is still marked in progress schedules the
        // delayed close. If a callback arrives within 500 ms, it clears the flag first.
        if (sharing) {
            Tasks.handler().postDelayed(new ShareFinishRunnable(this), 500);
        }
    }

    @Override
    public void onWbShareSuccess() {
        ToastHelper.showMessage(AppContext.getInstance(), AppContext.getInstance().getString(R.string.share_complete));
        // Success, cancel and fail each show their own string and then go through finishShare,
        // which clears the static handler and closes without animation.
        finishShare(0);
    }

    @Override
    public void onWbShareCancel() {
        ToastHelper.showMessage(AppContext.getInstance(), AppContext.getInstance().getString(R.string.share_cancel));
        finishShare(1);
    }

    @Override
    public void onWbShareFail() {
        ToastHelper.showMessage(AppContext.getInstance(), AppContext.getInstance().getString(R.string.share_fail));
        finishShare(2);
    }
}

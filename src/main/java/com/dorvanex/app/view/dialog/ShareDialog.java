/*
 * Bottom sheet that offers six share targets for one Share object. The layout reaches each public
 * share method through the dialog binding variable. Each method forwards to a ShareHelper built on
 * the foreground activity, and the helper's onFinished callback closes the sheet.
 */
package com.dorvanex.app.view.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.DialogShareBinding;
import com.dorvanex.app.manager.ShareHelper;
import com.dorvanex.app.model.Share;

import io.galvafen.library.AppManager;

/**
 * <p>分享Dialog
 */
public class ShareDialog extends BottomSheetDialog implements ShareHelper.ShareCallback {

    private DialogShareBinding binding;

    private ShareHelper presenter;

    private Share share;

    public ShareDialog(@NonNull Context context, Share share) {
        super(context);
        this.share = share;
        initBinding();
        initViews();
        // Runs after share is assigned, because the helper is constructed with it.
        initPresenter();
    }

    private void initBinding() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_share, null, false);
        setContentView(binding.getRoot());
        binding.setDialog(this);
    }

    private void initViews() {

    }

    private void initPresenter() {
        // Uses the activity from AppManager rather than this dialog's context.
        presenter = new ShareHelper(AppManager.currentActivity(), share);
        presenter.setCallback(this);
    }


    @Override
    public void onFinished() {
        // ShareHelper calls this through ShareCallback when it reports completion.
        dismiss();
    }


    public void shareFirstTarget() {
        presenter.shareToWeChat();
    }

    public void shareSecondTarget() {
        presenter.shareToTimeline();
    }

    public void shareThirdTarget() {
        presenter.shareToQq();
    }

    public void shareFourthTarget() {
        presenter.shareToQzone();
    }

    public void shareFifthTarget() {
        presenter.shareToWeibo();
    }

    public void shareSixthTarget() {
        presenter.copyLink();
    }

    public void closeShareDialog() {
        dismiss();
    }

}

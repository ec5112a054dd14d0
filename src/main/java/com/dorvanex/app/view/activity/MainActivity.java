/*
 * Main screen that builds a MainViewModel and, once the view attaches, asks the message API for a
 * system pop-up message. The request passes through the session's login wrapper, shared error
 * handling and the view model's lifecycle. Back needs a double press to exit, and destroying the
 * screen releases app-wide managers and caches, including the preference holder.
 */
package com.dorvanex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.dorvanex.app.api.MessageApi;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.manager.CartBadgeHolder;
import com.dorvanex.app.manager.CommonUrlCache;
import com.dorvanex.app.manager.MessageCountManager;
import com.dorvanex.app.manager.RegionManager;
import com.dorvanex.app.manager.ServiceChatManager;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.manager.ShareProvider;
import com.dorvanex.app.model.MsgPop;
import com.dorvanex.app.model.preference.RxPreference;
import com.dorvanex.app.view.dialog.NotifyDialog;
import com.dorvanex.app.viewmodel.MainViewModel;
import com.dorvanex.app.home.NotifyDialogViewModel;

import io.galvafen.library.AppManager;
import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;

public class MainActivity extends ViewModelActivity {

    /**
     * SINGLE_TOP with CLEAR_TOP reuses an existing MainActivity and closes screens above it rather
     * than stacking a new one.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public BaseViewModel createViewModel() {
        return buildViewModel();
    }

    void showMsgPop(MsgPop msgPop) {
        // The dialog's view model gets the message title, its content as HTML, and a confirm
        // action tied to this activity and message.
        NotifyDialog dialog = new NotifyDialog(getContext());
        ((NotifyDialogViewModel) dialog.getViewModel()).setTitle(msgPop.getMsg().getTitle());
        ((NotifyDialogViewModel) dialog.getViewModel()).setContentHtml(msgPop.getMsg().getContent());
        ((NotifyDialogViewModel) dialog.getViewModel()).setOnConfirm(new MsgPopClickAction(this, msgPop));
        dialog.show();
    }

    public MainViewModel buildViewModel() {
        MainViewModel mainViewModel = new MainViewModel();
        return mainViewModel;
    }

    public void loadMsgPop(final MainViewModel mainViewModel) {
        MessageApi messageApi = ApiFactory.createService(MessageApi.class);
        // Errors are only printed, under a tag of the class name plus "_getMsgPop", so a failed
        // request never reaches MsgPopAction.
        SessionManager.getInstance().withLogin(messageApi.getSysMsgPop())
                .compose(new ErrorHandlingTransformer<MsgPop>())
                .compose(RxVMLifecycle.<MsgPop>bindViewModel(mainViewModel))
                .subscribe(new MsgPopAction(this), RxActions.<Throwable>printThrowable(this.getClass().getSimpleName() + "_getMsgPop"));
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {
        loadMsgPop((MainViewModel) viewModel);
    }

    @Override
    public void onBackPressed() {
        AppManager.exitByDoublePressed(this);
    }

    @Override
    protected void onDestroy() {
        // After super, each release lets the next session start from fresh singletons; e.g.
        // RxPreference builds a new wrapper on its next getInstance.
        super.onDestroy();
        SessionManager.getInstance().clearInstance();
        MessageCountManager.releaseInstance();
        CommonUrlCache.getInstance().release();
        ShareProvider.reset();
        ServiceChatManager.destroy();
        RegionManager.release();
        CartBadgeHolder.releaseInstance();
        RxPreference.destroy();
    }
}

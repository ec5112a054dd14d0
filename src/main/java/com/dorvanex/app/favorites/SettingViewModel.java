/*
 * Backs the settings screen. It binds a toolbar, requests storage permission after attachment, and
 * offers handlers for address management, password reset, about-us, sharing, contact and logout.
 * The about-us, share and logout requests are bound to the view model's lifecycle, and each logs
 * errors under a tag built from the class name and the action. Logout takes two steps:
 * confirmLogout shows a dialog whose LogoutConfirmCallback calls logout, and LogoutAction does the
 * local sign-out once that request's subscription ends.
 */
package com.dorvanex.app.favorites;

import android.view.View;
import android.view.ViewGroup;

import com.yanzhenjie.permission.AndPermission;
import com.dorvanex.app.R;
import com.dorvanex.app.api.UserApi;
import com.dorvanex.app.binding.ActivitySettingBinding;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.http.NetworkCheckHelper;
import com.dorvanex.app.manager.CommonUrlCache;
import com.dorvanex.app.manager.DialogHelper;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.manager.ShareProvider;
import com.dorvanex.app.model.UserInfo;
import com.dorvanex.app.view.activity.AddressManageActivity;
import com.dorvanex.app.view.activity.ResetPasswordActivity;
import com.dorvanex.app.view.dialog.ContactDialog;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.viewmodel.gallery.HeaderViewModel;
import io.galvafen.viewmodel.gallery.ItemHeaderViewModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;

public class SettingViewModel extends BaseViewModel<ActivityInterface<ActivitySettingBinding>> {
    /**
     * Created in onViewAttached and null before it, so logout needs the view to have attached
     * first.
     */
    private UserApi apiService;

    /**
     * bind Toolbar
     */
    private void bindToolbar(ViewGroup viewGroup) {
        ViewModelHelper.bind(viewGroup, new HeaderViewModel.Builder()
                .left(new ItemHeaderViewModel.BackItem(getView().getActivity()))
                .center(new ItemHeaderViewModel.TitleItem(getString(R.string.setting)))
                .build());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onViewAttached(View view) {
        apiService = ApiFactory.createService(UserApi.class);
        bindToolbar(getView().getBinding().toolbarContainer);
        // Posting puts the permission request in a later main-thread message instead of running it
        // during attachment.
        getRootView().post(new RequestPermissionTask(this));
    }

    final void requestStoragePermission() {
        // Only WRITE_EXTERNAL_STORAGE is requested, with request code 13.
        AndPermission.with(getView().getActivity())
                .requestCode(13)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .send();
    }

    public void openAddressManage() {

        getContext().startActivity(AddressManageActivity.newIntent(getContext()));
    }

    public void openResetPassword() {
        // The username comes from the cached session UserInfo; if no user info is stored, the call
        // throws NullPointerException. The trailing 2 is passed unchanged to the intent factory.
        getContext().startActivity(ResetPasswordActivity.createResetPasswordIntent(getContext(), ((UserInfo) SessionManager.getInstance().userInfoProperty().getValue()).getUsername(), 2));
    }

    public void loadAboutUs() {
        // networkCheck(null) is applied before lifecycle binding. OpenAboutUsAction opens each
        // emitted URL in a web page, and errors are only printed.
        CommonUrlCache.getInstance().getFirstUrls().compose(NetworkCheckHelper.networkCheck(null))
                .compose(RxVMLifecycle.bindViewModel(SettingViewModel.this))
                .doOnNext(new OpenAboutUsAction(this))
                .subscribe(Actions.empty(), RxActions.printThrowable(getClass().getSimpleName() + "_getAboutUs"));
    }

    public void share() {
        // Each emitted Share opens a ShareDialog through ShowShareAction. No observeOn is applied,
        // so the dialog is built on the emitting thread.
        ShareProvider.getInstance().getShares()
                .compose(RxVMLifecycle.bindViewModel(SettingViewModel.this))
                .doOnNext(new ShowShareAction(this))
                .subscribe(Actions.empty(), RxActions.printThrowable(getClass().getSimpleName() + "_onShare"));
    }
    public void showShareDialog() {
        // Opens ContactDialog directly, without any request.
        new ContactDialog(getContext()).show();
    }
    public void confirmLogout() {
        DialogHelper.create(getContext(), R.string.sure_to_logout, new LogoutConfirmCallback(this)).show();
    }

    public void logout() {
        // Because LogoutAction is attached with doOnUnsubscribe, local sign-out runs after the
        // request completes or fails, and also when the lifecycle binding ends the subscription
        // early. unsubscribeOn keeps that work on the main thread.
        apiService.logout().compose(new ErrorHandlingTransformer<Void>())
                .compose(RxVMLifecycle.<Void>bindViewModel(SettingViewModel.this))
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(new LogoutAction(this))
                .subscribe(Actions.empty(), RxActions.printThrowable(SettingViewModel.class.getName() + "_logout"));
    }
}

/*
 * Builds the login screen: a header with back and title, then phone and password fields, a
 * forgot-password link and a login button in the recycler adapter. The two fields report on
 * "login_match_signal", and LoginMatchListener copies flags 0 and 1 into phoneMatched and
 * passwordMatched. updateLoginButton then enables the button only when both are true. Pressing it
 * calls login, which sends both texts through SessionManager.withLogin and hands the resulting
 * UserInfo to LoginSuccessAction. The back item goes through LoginViewClickAction and
 * KeyboardHideTask, so the keyboard is hidden before the activity finishes.
 */
package com.dorvanex.app.account;

import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;
import com.dorvanex.app.api.UserApi;
import com.dorvanex.app.event.EditTextExpressionMatchEvent;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.view.widget.SmartEditTextViewModel;
import com.dorvanex.app.viewmodel.list.DividerViewModel;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxLoadingHelper;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.rx.bus.RxBus;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.util.Strings;
import io.galvafen.viewmodel.binding.IncludeHfRecyclerBinding;
import io.galvafen.viewmodel.gallery.HfRecyclerViewModel;
import io.galvafen.viewmodel.gallery.HeaderViewModel;
import io.galvafen.viewmodel.gallery.ItemHeaderViewModel;
import io.galvafen.viewmodel.gallery.ItemTextViewModel;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class LoginViewModel extends HfRecyclerViewModel<ActivityInterface<IncludeHfRecyclerBinding>> {
    /**
     * Phone number from the constructor; it is only used as the phone field's initial text.
     */
    private String phone;
    private UserApi userApi;

    /**
     * Package-visible, since ForgetPasswordClickListener reads its text.
     */
    SmartEditTextViewModel phoneField;
    private SmartEditTextViewModel passwordField;
    private ButtonViewModel loginButton;

    /**
     * Set only by LoginMatchListener; both start false, matching the disabled button built in
     * onViewAttached.
     */
    boolean phoneMatched;
    boolean passwordMatched;

    public LoginViewModel(String phone) {
        this.phone = phone;
    }

    /**
     * The bus subscription in onViewAttached is made before loginButton is built, so an event in
     * that gap finds it null and the check skips the update. The button is enabled and red only
     * when both flags are true; if either is false it is disabled and gray.
     */
    final void updateLoginButton() {
        if (null != loginButton && loginButton.isAttach()) {
            loginButton.setEnabled(passwordMatched && phoneMatched);
            loginButton.setIcon(phoneMatched && passwordMatched ? R.drawable.shape_button_corner_red : R.drawable.shape_button_corner_gray);
        }
    }

    final void login() {
        // Nothing is sent until subscribe. doOnSubscribe shows login_ing and doOnNext swaps in
        // login_success, and doOnUnsubscribe hides the loading view. The delay without a scheduler
        // runs on RxJava's computation scheduler, so the second observeOn is what brings
        // LoginSuccessAction back to the main thread before it starts an activity. Errors are
        // printed with the simple class name plus "_login".
        SessionManager.getInstance().withLogin(userApi.login(phoneField.getText(), passwordField.getText()))
                .compose(new ErrorHandlingTransformer<>())
                .doOnSubscribe(RxLoadingHelper.showLoadingAction0(getContext(), getContext().getString(R.string.login_ing)))
                .compose(RxVMLifecycle.bindViewModel(LoginViewModel.this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(RxLoadingHelper.showLoadingAction1(getContext(), getContext().getString(R.string.login_success)))
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(RxLoadingHelper.hideLoadingAction0())
                .subscribe(new LoginSuccessAction(this),
                        RxActions.printThrowable(getClass().getSimpleName() + "_login"));
    }

    @Override
    public void initHeader(ViewGroup viewGroup) {
        // The back item gets LoginViewClickAction rather than its default behaviour, so the
        // keyboard is hidden before the screen closes.
        ViewModelHelper.bind(viewGroup, new HeaderViewModel.Builder()
                .left(new ItemHeaderViewModel.BackItem(getView().getActivity())
                        .setClickAction(new LoginViewClickAction(this)))
                .center(new ItemHeaderViewModel.TitleItem(getString(R.string.login)))
                .build());
    }

    @Override
    public void onViewAttached(View view) {
        // Created before the button exists, because login dereferences userApi.
        userApi = ApiFactory.createService(UserApi.class);

        // The loading view is hidden at once; nothing on this screen loads before it is shown.
        getLoadingView().setVisibility(View.GONE);
        getContentView().setBackgroundColor(getContext().getResources().getColor(R.color.color_eb));

        //当匹配成功时更新登录按钮的状态
        RxBus.getDefault()
                .receiveEvent(EditTextExpressionMatchEvent.class, "login_match_signal")
                .compose(RxVMLifecycle.bindViewModel(this))
                .subscribe(new LoginMatchListener(this));

        // Event tag 0 feeds phoneMatched. Its click action is LoginCloseAction, which finishes the
        // activity.
        phoneField = new SmartEditTextViewModel.Builder()
                .mobilePreset()//手机号
                .setInitialText(phone)
                .setEventTag(0, "login_match_signal")
                .setHint(getString(R.string.please_enter_phone_number))
                .setNormalLabel(getString(R.string.wrong_content))
                .setAutoEnable(false)
                .setStateValue(false)
                .setFlags(false, true)
                .setOnClickAction(new LoginCloseAction(this))
                .build();


        // Event tag 1 feeds passwordMatched; LoginPasswordValidator needs at least six characters.
        passwordField = new SmartEditTextViewModel.Builder()
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setValidator(new LoginPasswordValidator(this))
                .setEventTag(1, "login_match_signal")
                .setPasswordMode(true)
                .setHint(getString(R.string.please_enter_password))
                .setAutoEnable(false)
                .setInitialText(Strings.nullToEmpty(""))
                .build();

        // End-aligned link whose click opens the reset-password screen with the current phone
        // text.
        ItemTextViewModel forgetPasswordItem = new ItemTextViewModel.Builder()//忘记密码
                .width(-1)
                .textColorRes(R.color.gray)
                .backgroundRes(R.color.transparent)
                .onClickListener(new ForgetPasswordClickListener(this))
                .text(getString(R.string.forget_password))
                .gravity(Gravity.END)
                .paddingRight(R.dimen.dp_8)
                .paddingTop(R.dimen.dp_8)
                .paddingBottom(R.dimen.dp_10)
                .build();

        // Starts disabled and gray; only updateLoginButton changes it afterwards.
        loginButton = new ButtonViewModel.Builder()
                .setIcon(R.drawable.shape_button_corner_gray)
                .setEnabled(false)
                .setTextColor(R.color.white)
                .setTextSize(R.dimen.font_16)
                .setMarginTop(R.dimen.dp_5)
                .setMarginBottom(R.dimen.dp_10)
                .setMarginLeft(R.dimen.dp_10)
                .setMarginRight(R.dimen.dp_10)
                .setText(getString(R.string.login))
                .setOnClickAction(new LoginSubmitAction(this))
                .build();

        // Adapter order is display order: a 10dp divider, phone, password, the forgot link, then
        // the button.
        getAdapter().add(new DividerViewModel.DividerBuilder().setHeight(R.dimen.dp_10).build());

        getAdapter().add(phoneField);
        getAdapter().add(passwordField);
        getAdapter().add(forgetPasswordItem);
        getAdapter().add(loginButton);
    }
}

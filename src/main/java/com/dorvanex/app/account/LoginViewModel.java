package com.dorvanex.app.account;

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

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class LoginViewModel extends io.galvafen.viewmodel.a.e<ActivityInterface<io.galvafen.viewmodel.c.f>> {
    private String phone;
    private UserApi userApi;

    SmartEditTextViewModel phoneField;
    private SmartEditTextViewModel passwordField;
    private ButtonViewModel loginButton;

    /**
     * Both start false, and only bus events on "login_match_signal" set them.
     */
    boolean phoneMatched;
    boolean passwordMatched;

    public LoginViewModel(String phone) {
        this.phone = phone;
    }

    /**
     * The bus subscription is created before loginButton. An event handled while the button is
     * null or detached only records its flag.
     */
    final void updateLoginButton() {
        if (null != loginButton && loginButton.isAttach()) {
            loginButton.setEnabled(passwordMatched && phoneMatched);
            loginButton.setIcon(phoneMatched && passwordMatched ? R.drawable.shape_button_corner_red : R.drawable.shape_button_corner_gray);
        }
    }

    final void login() {
        // The first observeOn(mainThread) is needed because delay emits on another scheduler. The
        // second delivers LoginSuccessAction on the main thread too. The 500 ms delay keeps the
        // success text visible, and the loading view is hidden on unsubscribe.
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
    public void a(ViewGroup viewGroup) {
        ViewModelHelper.bind(viewGroup, new io.galvafen.viewmodel.a.t.a()
                .a(new io.galvafen.viewmodel.a.l.a(getView().getActivity())
                        .a(new LoginViewClickAction(this)))
                .c(new io.galvafen.viewmodel.a.l.c(getString(R.string.login)))
                .a());
    }

    @Override
    public void onViewAttached(View view) {
        userApi = ApiFactory.createService(UserApi.class);

        n().setVisibility(View.GONE);
        f().setBackgroundColor(getContext().getResources().getColor(R.color.color_eb));

        //当匹配成功时更新登录按钮的状态
        RxBus.getDefault()
                .receiveEvent(EditTextExpressionMatchEvent.class, "login_match_signal")
                .compose(RxVMLifecycle.bindViewModel(this))
                .subscribe(new LoginMatchListener(this));

        // Prefilled with the phone passed to the constructor and not editable. Its action closes
        // this screen.
        phoneField = new SmartEditTextViewModel.Builder()
                .phoneType()//手机号
                .text(phone)
                .matchSignal(0, "login_match_signal")
                .hint(getString(R.string.please_enter_phone_number))
                .buttonText(getString(R.string.wrong_content))
                .buttonEnabled(false)
                .editable(false)
                .dividers(false, true)
                .action(new LoginCloseAction(this))
                .build();


        // Slot 1 on the login channel. It starts empty, so the button stays disabled until six
        // characters are typed.
        passwordField = new SmartEditTextViewModel.Builder()
                .inputType(2)
                .validator(new LoginPasswordValidator(this))
                .matchSignal(1, "login_match_signal")
                .passwordMode(true)
                .hint(getString(R.string.please_enter_password))
                .buttonEnabled(false)
                .text(Strings.nullToEmpty(""))
                .build();

        io.galvafen.viewmodel.a.ac forgetPasswordItem = new io.galvafen.viewmodel.a.ac.a()//忘记密码
                .a(-1)
                .d(R.color.gray)
                .e(R.color.transparent)
                .a(new ForgetPasswordClickListener(this))
                .a(getString(R.string.forget_password))
                .m(Gravity.END)
                .h(R.dimen.dp_8)
                .g(R.dimen.dp_8)
                .i(R.dimen.dp_10)
                .a();

        // Starts disabled and gray. updateLoginButton enables it only when both phone and password
        // have matched.
        loginButton = new ButtonViewModel.Builder()
                .background(R.drawable.shape_button_corner_gray)
                .enabled(false)
                .textColor(R.color.white)
                .textSize(R.dimen.font_16)
                .marginTop(R.dimen.dp_5)
                .marginBottom(R.dimen.dp_10)
                .marginLeft(R.dimen.dp_10)
                .marginRight(R.dimen.dp_10)
                .text(getString(R.string.login))
                .action(new LoginSubmitAction(this))
                .build();

        g().add(new DividerViewModel.DividerBuilder().height(R.dimen.dp_10).build());

        g().add(phoneField);
        g().add(passwordField);
        g().add(forgetPasswordItem);
        g().add(loginButton);
    }
}

package com.dorvanex.app.account;

import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;
import com.dorvanex.app.api.UserApi;
import com.dorvanex.app.event.EditTextExpressionMatchEvent;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.view.widget.SmartEditTextViewModel;
import com.dorvanex.app.viewmodel.list.DividerViewModel;

import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.rx.bus.RxBus;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.util.Strings;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action0;

public class RegisterViewModel extends io.galvafen.viewmodel.a.e<ActivityInterface<io.galvafen.viewmodel.c.f>> {
    /**
     * Slots 0 phone, 1 code, 2 password and 3 agreement checkbox. The referral field has no slot,
     * so it never blocks registering.
     */
    int[] matchFlags = {0, 0, 0, 0};

    private String phone;

    SmartEditTextViewModel phoneField;
    SmartEditTextViewModel codeField;
    private SmartEditTextViewModel referralField;
    private SmartEditTextViewModel passwordField;
    private RegisterAgreementViewModel registerBottomViewModel;
    UserApi userApi;

    public RegisterViewModel(String phone) {
        this.phone = phone;
    }

    private Action0 createIdCodeAction() {
        return new SendCodeAction(this);
    }

    private Action0 createSubmitAction() {
        return new RegisterAction(this);
    }

    /**
     * Request fields for registration. "refer" is sent only when the referral field is not empty.
     */
    final Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        params.put("username", phoneField.getText());
        params.put("password", passwordField.getText());
        params.put("code", codeField.getText());
        if (Strings.isNotEmpty(referralField.getText())) {
            params.put("refer", referralField.getText());
        }
        return params;
    }

    /**
     * Four slots must be 1. For example {1,1,1,0} (box unchecked) sums to 3 of 4, so the button
     * stays gray.
     */
    final void updateRegisterButton() {
        int count = 0;
        for (int flag : matchFlags) {
            count += flag;
        }
        // A bus event can arrive before the bottom view model is created or attached. In that case
        // only the flag is kept.
        if (null != registerBottomViewModel && registerBottomViewModel.isAttach()) {
            registerBottomViewModel.updateAgreement(count == matchFlags.length);
        }
    }

    @Override
    public void a(ViewGroup viewGroup) {
        ViewModelHelper.bind(viewGroup, new io.galvafen.viewmodel.a.t.a()
                .a(new io.galvafen.viewmodel.a.l.a(getView().getActivity()))
                .c(new io.galvafen.viewmodel.a.l.c(getContext().getResources().getString(R.string.register)))
                .a());
    }

    @Override
    public void onViewAttached(View view) {
        userApi = ApiFactory.createService(UserApi.class);

        n().setVisibility(View.GONE);
        f().setBackgroundColor(getContext().getResources().getColor(R.color.color_eb));

        //当匹配成功时更新注册按钮的状态
        RxBus.getDefault()
                .receiveEvent(EditTextExpressionMatchEvent.class, "register_match_signal")
                .compose(RxVMLifecycle.bindViewModel(this))
                .subscribe(new RegisterMatchListener(this));

        phoneField = new SmartEditTextViewModel.Builder()//手机号
                .matchSignal(0, "register_match_signal")
                .phoneType()
                .text(phone)
                .hint(getString(R.string.please_enter_phone_number))
                .buttonEnabled(false)
                .buttonText(getString(R.string.wrong_content))
                .editable(false)
                .dividers(false, true)
                .action(new RegisterCloseAction(this))
                .build();


        // The only field whose button starts enabled, so a code can be requested before anything
        // is typed. Any non-empty input matches.
        codeField = new SmartEditTextViewModel.Builder()//验证码
                .matchSignal(1, "register_match_signal")
                .hint(getString(R.string.id_code))
                .buttonEnabled(true)
                .buttonText(getString(R.string.send_id_code))
                .inputType(2)
                .dividers(false, true)
                .action(createIdCodeAction())
                .validator(new RegisterIdCodeValidator(this))
                .build();

        // It has no matchSignal and no validator, and buildParams treats empty as absent.
        referralField = new SmartEditTextViewModel.Builder()//推荐人
                .phoneType()
                .buttonEnabled(false)
                .dividers(false, true)
                .buttonText(getString(R.string.wrong_content))
                .buttonEnabled(false)
                .hint(getString(R.string.recommend_phone))
                .build();

        // Slot 2. Six or more characters match.
        passwordField = new SmartEditTextViewModel.Builder()//密码
                .matchSignal(2, "register_match_signal")
                .inputType(2)
                .validator(new RegisterPasswordValidator(this))
                .passwordMode(true)
                .buttonText(getString(R.string.at_least_six_characters))
                .buttonEnabled(false)
                .hint(getString(R.string.set_password))
                .build();

        // The register action runs from the bottom row's submit.
        registerBottomViewModel = new RegisterAgreementViewModel(createSubmitAction());

        passwordField.bindStateCallbacks();

        g().add(new DividerViewModel.DividerBuilder().height(R.dimen.dp_10).build());
        g().add(phoneField);
        g().add(codeField);
        g().add(referralField);
        g().add(passwordField);
        g().add(registerBottomViewModel);
    }
}

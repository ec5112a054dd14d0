/*
 * Builds the registration screen: phone, verification-code, optional referrer and password fields,
 * followed by a RegisterAgreementViewModel footer. The phone, code and password fields report on
 * "register_match_signal" with flags 0, 1 and 2, and the footer's checkbox sends flag 3.
 * RegisterMatchListener stores these in matchFlags, and updateRegisterButton turns the footer on
 * only when all four are 1. The code field's click runs SendCodeAction, the footer's submit runs
 * RegisterAction, and buildParams gathers the form into a request map.
 */
package com.dorvanex.app.account;

import android.text.InputType;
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
import io.galvafen.viewmodel.binding.IncludeHfRecyclerBinding;
import io.galvafen.viewmodel.gallery.HfRecyclerViewModel;
import io.galvafen.viewmodel.gallery.HeaderViewModel;
import io.galvafen.viewmodel.gallery.ItemHeaderViewModel;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action0;

public class RegisterViewModel extends HfRecyclerViewModel<ActivityInterface<IncludeHfRecyclerBinding>> {
    /**
     * Slots: 0 phone, 1 code, 2 password, 3 agreement checkbox. A slot holds 1 after a positive
     * event; the referrer field has no slot.
     */
    int[] matchFlags = {0, 0, 0, 0};

    private String phone;

    SmartEditTextViewModel phoneField;
    SmartEditTextViewModel codeField;
    private SmartEditTextViewModel referralField;
    private SmartEditTextViewModel passwordField;
    private RegisterAgreementViewModel registerBottomViewModel;
    /**
     * Set in onViewAttached and null before that.
     */
    UserApi userApi;

    public RegisterViewModel(String phone) {
        this.phone = phone;
    }

    /**
     * Becomes the code field's click action, with this view model as the owner.
     */
    private Action0 createIdCodeAction() {
        return new SendCodeAction(this);
    }

    /**
     * Handed to the footer, whose submit calls it.
     */
    private Action0 createSubmitAction() {
        return new RegisterAction(this);
    }

    /**
     * Builds a fresh map on each call with keys username, password and code. refer is added only
     * when the referrer text is non-empty, so an empty referrer gives three entries and a typed
     * one gives four.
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
     * Sums the four slots; {1,1,1,0} gives 3, so updateAgreement(false) keeps the footer gray
     * until the checkbox fills slot 3. The null and attach check skips the call for events that
     * arrive before the footer exists or is attached.
     */
    final void updateRegisterButton() {
        int count = 0;
        for (int flag : matchFlags) {
            count += flag;
        }
        if (null != registerBottomViewModel && registerBottomViewModel.isAttach()) {
            registerBottomViewModel.updateAgreement(count == matchFlags.length);
        }
    }

    @Override
    public void initHeader(ViewGroup viewGroup) {
        ViewModelHelper.bind(viewGroup, new HeaderViewModel.Builder()
                .left(new ItemHeaderViewModel.BackItem(getView().getActivity()))
                .center(new ItemHeaderViewModel.TitleItem(getContext().getResources().getString(R.string.register)))
                .build());
    }

    @Override
    public void onViewAttached(View view) {
        userApi = ApiFactory.createService(UserApi.class);

        getLoadingView().setVisibility(View.GONE);
        getContentView().setBackgroundColor(getContext().getResources().getColor(R.color.color_eb));

        //当匹配成功时更新注册按钮的状态
        RxBus.getDefault()
                .receiveEvent(EditTextExpressionMatchEvent.class, "register_match_signal")
                .compose(RxVMLifecycle.bindViewModel(this))
                .subscribe(new RegisterMatchListener(this));

        // Flag 0; it starts with the phone passed to the constructor, and its click action closes
        // the screen through RegisterCloseAction.
        phoneField = new SmartEditTextViewModel.Builder()//手机号
                .setEventTag(0, "register_match_signal")
                .mobilePreset()
                .setInitialText(phone)
                .setHint(getString(R.string.please_enter_phone_number))
                .setAutoEnable(false)
                .setNormalLabel(getString(R.string.wrong_content))
                .setStateValue(false)
                .setFlags(false, true)
                .setOnClickAction(new RegisterCloseAction(this))
                .build();


        // Flag 1. It is the only field here built with auto-enable true, and its click runs
        // SendCodeAction.
        codeField = new SmartEditTextViewModel.Builder()//验证码
                .setEventTag(1, "register_match_signal")
                .setHint(getString(R.string.id_code))
                .setAutoEnable(true)
                .setNormalLabel(getString(R.string.send_id_code))
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setFlags(false, true)
                .setOnClickAction(createIdCodeAction())
                .setValidator(new RegisterIdCodeValidator(this))
                .build();

        // It has no setEventTag and no validator, and buildParams treats empty as absent.
        referralField = new SmartEditTextViewModel.Builder()//推荐人
                .mobilePreset()
                .setAutoEnable(false)
                .setFlags(false, true)
                .setNormalLabel(getString(R.string.wrong_content))
                .setAutoEnable(false)
                .setHint(getString(R.string.recommend_phone))
                .build();

        // Flag 2; RegisterPasswordValidator requires six or more characters.
        passwordField = new SmartEditTextViewModel.Builder()//密码
                .setEventTag(2, "register_match_signal")
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setValidator(new RegisterPasswordValidator(this))
                .setPasswordMode(true)
                .setNormalLabel(getString(R.string.at_least_six_characters))
                .setAutoEnable(false)
                .setHint(getString(R.string.set_password))
                .build();

        // Built after the bus subscription, which is why updateRegisterButton checks it for null.
        registerBottomViewModel = new RegisterAgreementViewModel(createSubmitAction());

        passwordField.bindStateCallbacks();

        // Adapter order is display order: a divider, phone, code, referrer, password, then the
        // footer.
        getAdapter().add(new DividerViewModel.DividerBuilder().setHeight(R.dimen.dp_10).build());
        getAdapter().add(phoneField);
        getAdapter().add(codeField);
        getAdapter().add(referralField);
        getAdapter().add(passwordField);
        getAdapter().add(registerBottomViewModel);
    }
}

/*
 * Builds the reset or change password page as list rows: a divider, the phone, code, new password
 * and confirm fields, and a submit button. Each field gets the bus tag
 * "reset_password_match_signal" and an index from 0 to 3 through setEventTag. MatchChangedHandler
 * stores events on that tag by event.flag in matchFlags and calls refreshSubmitState. The
 * send-code and submit clicks run ResetSendCodeAction and ResetPasswordAction, which read userApi
 * and the fields. Both are set up in onViewAttached, so those actions depend on the view being
 * attached.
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
import io.galvafen.viewmodel.binding.IncludeHfRecyclerBinding;
import io.galvafen.viewmodel.gallery.HfRecyclerViewModel;
import io.galvafen.viewmodel.gallery.HeaderViewModel;
import io.galvafen.viewmodel.gallery.ItemHeaderViewModel;

import rx.functions.Action0;

/**
 * 重置或修改密码界面
 */
public class ResetPasswordViewModel extends HfRecyclerViewModel<ActivityInterface<IncludeHfRecyclerBinding>> {
    /**
     * Null until onViewAttached. It is package-private so the send-code and reset actions can call
     * it.
     */
    UserApi userApi;
    /**
     * The phone, code and password fields are package-private because the action classes read
     * their text.
     */
    SmartEditTextViewModel phoneField;
    SmartEditTextViewModel codeField;
    SmartEditTextViewModel passwordField;
    private SmartEditTextViewModel confirmField;
    private ButtonViewModel submitButton;
    private String phone;
    /**
     * 1 为重置密码，其他为修改密码
     */
    int type = 1;
    /**
     * One slot per field, following the setEventTag indexes: phone 0, code 1, new password 2,
     * confirm 3. A 1 means that field's last event reported a match. All slots start at 0.
     */
    int[] matchFlags = new int[]{
            0, 0, 0, 0
    };

    /**
     * phone seeds the phone field. type is stored as given, and only the value 1 selects the reset
     * texts and auto-enables the phone field.
     */
    public ResetPasswordViewModel(String phone, int type) {
        this.phone = phone;
        this.type = type;
    }

    private Action0 createSendCodeAction() {
        return new ResetSendCodeAction(this);
    }

    private Action0 createResetAction() {
        return new ResetPasswordAction(this);
    }

    /**
     * Sums matchFlags. With four slots, v reaches 4 only when every field's last event matched.
     */
    final void refreshSubmitState() {
        int v = 0;
        for (int flag : matchFlags) {
            v += flag;
        }
        // Until the button is attached, nothing changes, not even the confirm field's button. The
        // next match event recomputes the state.
        if (submitButton != null && submitButton.isAttach()) {
            boolean enabled = (v == matchFlags.length);
            String newPwd = passwordField.getText();
            String confirmPwd = confirmField.getText();
            // An empty confirm field skips the comparison, leaving the state to the flags alone.
            // Example: all flags are 1, the password is "123456" and the confirm text is "123457".
            // v is 4, but the mismatch calls enableButton on the confirm field and forces enabled
            // to false, so the icon stays gray. When the two texts are equal, disableButton runs
            // and the button turns red.
            if (!confirmPwd.equals("")) {
                if (!newPwd.equals(confirmPwd)) {
                    confirmField.enableButton();
                    enabled = false;
                } else {
                    confirmField.disableButton();
                }
            }
            submitButton.setEnabled(enabled);
            submitButton.setIcon(enabled ? R.drawable.shape_button_corner_red
                    : R.drawable.shape_button_corner_gray);
        }
    }

    @Override
    public void initHeader(ViewGroup viewGroup) {
        // type 1 titles the page reset_password; any other value uses change_password.
        String title = getString(type == 1 ? R.string.reset_password : R.string.change_password);
        ViewModelHelper.bind(viewGroup, this, new HeaderViewModel.Builder()
                .left(new ItemHeaderViewModel.BackItem(getView().getActivity()))
                .center(new ItemHeaderViewModel.TitleItem(title))
                .build());
    }

    @Override
    public void onViewAttached(View view) {
        // Created here, so the actions that use it only work after attach.
        userApi = ApiFactory.createService(UserApi.class);
        getLoadingView().setVisibility(View.GONE);
        getContentView().setBackgroundResource(R.color.color_eb);
        // Bound to this view model's lifecycle through RxVMLifecycle. Every event on the tag goes
        // to MatchChangedHandler.
        RxBus.getDefault().receiveEvent(EditTextExpressionMatchEvent.class, "reset_password_match_signal")
                .compose(RxVMLifecycle.bindViewModel(this))
                .subscribe(new MatchChangedHandler(this));
        // Index 0: a mobile-preset field filled with the given phone, auto-enabled only for type
        // 1. Its click action finishes the page.
        phoneField = new SmartEditTextViewModel
                .Builder()
                .setEventTag(0, "reset_password_match_signal")
                .mobilePreset()
                .setInitialText(phone)
                .setNormalLabel(getString(R.string.wrong_content))
                .setAutoEnable(type == 1)
                .setOnClickAction(new FinishPageAction(this))
                .setStateValue(false)
                .setFlags(false, true)
                .setHint(getString(R.string.please_enter_phone_number))
                .build();

        // Index 1: its click runs ResetSendCodeAction, and any non-empty text passes
        // NotEmptyFilter.
        codeField = new SmartEditTextViewModel.Builder().setEventTag(1, "reset_password_match_signal")
                .setHint(getString(R.string.please_input_verify_code))
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setNormalLabel(getString(R.string.send_id_code))
                .setAutoEnable(true)
                .setFlags(false, true)
                .setOnClickAction(createSendCodeAction())
                .setValidator(new NotEmptyFilter(this))
                .build();

        // Index 2: a numeric password field that NewPasswordValidator accepts at six or more
        // characters.
        passwordField = new SmartEditTextViewModel.Builder().setEventTag(2, "reset_password_match_signal")
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setPasswordMode(true)
                .setHint(getString(R.string.please_input_new_password))
                .setNormalLabel(getString(R.string.at_least_six_characters))
                .setAutoEnable(false)
                .setValidator(new NewPasswordValidator(this))
                .setFlags(false, true)
                .build();

        // Index 3: unlike the other fields, setFlags is not called. Its label covers the case
        // where the two passwords differ, for which refreshSubmitState calls enableButton and
        // disableButton.
        confirmField = new SmartEditTextViewModel.Builder().setEventTag(3, "reset_password_match_signal")
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setPasswordMode(true)
                .setHint(getString(R.string.enter_new_password_again))
                .setNormalLabel(getString(R.string.two_password_not_the_same))
                .setAutoEnable(false)
                .setValidator(new ConfirmPasswordValidator(this))
                .build();
        // Only the phone and new-password fields get bindStateCallbacks.
        phoneField.bindStateCallbacks();
        passwordField.bindStateCallbacks();

        // Starts disabled with the gray shape. refreshSubmitState switches it to red once the form
        // is valid, and a click runs ResetPasswordAction.
        submitButton = new ButtonViewModel.Builder()
                .setText(getString(R.string.common_ok))
                .setIcon(R.drawable.shape_button_corner_gray)
                .setWidth(ButtonViewModel.MATCH_PARENT)
                .setHeight(ButtonViewModel.WRAP_CONTENT)
                .setPaddingBottom(R.dimen.dp_30)
                .setPaddingTop(R.dimen.dp_10)
                .setPaddingLeft(R.dimen.dp_10)
                .setPaddingRight(R.dimen.dp_30)
                .setEnabled(false)
                .setOnClickAction(createResetAction())
                .build();

        // Adapter order sets screen order: a divider of height R.dimen.dp_10, then the four
        // fields, then the button.
        getAdapter().add(new DividerViewModel.DividerBuilder().setHeight(R.dimen.dp_10).build());
        getAdapter().add(phoneField);
        getAdapter().add(codeField);
        getAdapter().add(passwordField);
        getAdapter().add(confirmField);
        getAdapter().add(submitButton);
    }

}

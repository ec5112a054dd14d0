/*
 * Builds the login/register entry page in a header-and-list layout: a divider, a mobile phone
 * field and a next-step button. The phone field is tagged "verify_match_signal", and
 * VerifyMatchHandler listens on that tag to enable the button only while the event reports a
 * match. Clicking the button runs verifyPhone, which checks the number with the server and hands
 * the LoginInfo to LoginOrRegisterAction. That action opens the register or the login page.
 */
package com.dorvanex.app.account;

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

import rx.android.schedulers.AndroidSchedulers;

/**
 * 验证手机号页面
 */
public class VerifyPhoneViewModel extends HfRecyclerViewModel<ActivityInterface<IncludeHfRecyclerBinding>> {
    /**
     * Package-private because LoginOrRegisterAction reads its text to pass the phone number on.
     */
    SmartEditTextViewModel phoneField;
    /**
     * Null until onViewAttached, so verifyPhone needs the view to be attached first.
     */
    private UserApi userApi;

    /**
     * Shows the verifying text on subscribe and hides the dialog when the subscription ends.
     * Results are observed on the main thread because LoginOrRegisterAction starts an activity.
     * Errors are printed under the class name plus "_verifyPhone".
     */
    final void verifyPhone() {
        SessionManager.getInstance().withLogin(userApi.checkUser(phoneField.getText()))
                .compose(new ErrorHandlingTransformer<>())
                .doOnSubscribe(RxLoadingHelper.showLoadingAction0(getContext(), getContext().getString(R.string.verify_ing)))
                .compose(RxVMLifecycle.bindViewModel(this))
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(RxLoadingHelper.hideLoadingAction0())
                .subscribe(new LoginOrRegisterAction(this), RxActions.printThrowable(getClass().getSimpleName() + "_verifyPhone"))
        ;
    }

    @Override
    public void initHeader(ViewGroup viewGroup) {
        // The title joins the login and register strings with a slash, such as "Login/Register".
        ViewModelHelper.bind(viewGroup, new HeaderViewModel.Builder()
                .left(new ItemHeaderViewModel.BackItem(getView().getActivity()))
                .center(new ItemHeaderViewModel.TitleItem(getString(R.string.login) + "/" + getString(R.string.register)))
                .build());
    }

    @Override
    public void onViewAttached(View view) {
        userApi = ApiFactory.createService(UserApi.class);
        getLoadingView().setVisibility(View.GONE);
        getContentView().setBackgroundResource(R.color.color_eb);
        // Index 0 on the verify tag, with mobile input, an empty initial text and auto-enable off.
        phoneField = new SmartEditTextViewModel
                .Builder()
                .mobilePreset()
                .setEventTag(0, "verify_match_signal")
                .setHint(getString(R.string.phone_number))
                .setNormalLabel(getString(R.string.wrong_content))
                .setAutoEnable(false)
                .setInitialText(Strings.nullToEmpty(""))
                .build();
        // Starts disabled and gray. Its click runs VerifyPhoneAction.
        ButtonViewModel nextButton = new ButtonViewModel.Builder()
                .setText(getString(R.string.next_step))
                .setIcon(R.drawable.shape_button_corner_gray)
                .setTextColor(R.color.white)
                .setTextSize(R.dimen.font_16)
                .setEnabled(false)
                .setOnClickAction(new VerifyPhoneAction(this))
                .setPaddingBottom(R.dimen.dp_30)
                .setPaddingTop(R.dimen.dp_10)
                .setPaddingLeft(R.dimen.dp_10)
                .setPaddingRight(R.dimen.dp_10)
                .build();
        // Screen order follows adapter order: a divider of height R.dimen.dp_10, the phone field,
        // then the button.
        getAdapter().add(new DividerViewModel.DividerBuilder().setHeight(R.dimen.dp_10).build());
        getAdapter().add(phoneField);
        getAdapter().add(nextButton);
        // Subscribed after the button exists, because VerifyMatchHandler takes it as a constructor
        // argument. The subscription is bound to this view model's lifecycle.
        RxBus.getDefault().receiveEvent(EditTextExpressionMatchEvent.class, "verify_match_signal")
                .compose(RxVMLifecycle.bindViewModel(this))
                .subscribe(new VerifyMatchHandler(this, nextButton));
    }
}

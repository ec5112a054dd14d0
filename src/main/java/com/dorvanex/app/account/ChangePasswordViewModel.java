/*
 * Builds the change-password screen: a header with back and title, then three numeric password
 * fields and a submit button in the recycler adapter. Match events on
 * "change_password_match_signal" go through ChangePasswordMatchListener into matchFlags, and
 * updateSubmitState recomputes the button from those flags and from a check that the new and
 * confirm texts agree. Clicking the button runs submit through ChangePasswordSubmitAction, which
 * sends the old and new passwords through SessionManager.withLogin and shows progress and success
 * messages; ChangePasswordSuccessAction then finishes the activity. onViewAttached must run first,
 * since it creates userApi, the fields and the button.
 */
package com.dorvanex.app.account;

import android.text.InputType;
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
import io.galvafen.viewmodel.binding.IncludeHfRecyclerBinding;
import io.galvafen.viewmodel.gallery.HfRecyclerViewModel;
import io.galvafen.viewmodel.gallery.HeaderViewModel;
import io.galvafen.viewmodel.gallery.ItemHeaderViewModel;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class ChangePasswordViewModel extends HfRecyclerViewModel<ActivityInterface<IncludeHfRecyclerBinding>> {
    /**
     * The three fields get event tags 0, 1 and 2 in onViewAttached and stay null until then.
     */
    private SmartEditTextViewModel oldPasswordField;
    private SmartEditTextViewModel newPasswordField;
    private SmartEditTextViewModel confirmPasswordField;
    /**
     * Starts disabled and gray; after that only updateSubmitState changes it.
     */
    private ButtonViewModel submitButton;
    private UserApi userApi;

    /**
     * One slot per field, indexed by the setEventTag numbers below (0 old, 1 new, 2 confirm); 1
     * means that field's last match event was positive.
     */
    int[] matchFlags = {0, 0, 0};


    /**
     * Sums matchFlags, and allMatched needs the sum to equal 3: {1,1,0} gives 2, so the button
     * stays off. If the confirm text is non-empty, differs from the new text and slot 0 is 1,
     * allMatched is forced false and enableButton is called on the confirm field; any other
     * non-empty confirm text calls disableButton. Example: flags {1,1,1}, new "123456", confirm
     * "123457" gives sum 3, but the mismatch still leaves the button disabled and gray.
     */
    final void updateSubmitState() {
        int count = 0;
        for (int flag : matchFlags) {
            count += flag;
        }

        boolean allMatched = count == matchFlags.length;

        // There are no null checks here. This works because the bus subscription that triggers
        // this method is made only after the fields and the button are built.
        String newPasswordText = newPasswordField.getText();
        String confirmPasswordText = confirmPasswordField.getText();
        //确认密码不为空时才比较两次输入
        if (!confirmPasswordText.equals("")) {
            if (!newPasswordText.equals(confirmPasswordText) && matchFlags[0] == 1) {
                allMatched = false;
                //提示两次输入不一样
                confirmPasswordField.enableButton();
            } else {
                confirmPasswordField.disableButton();
            }
        }

        submitButton.setEnabled(allMatched);
        submitButton.setIcon(allMatched ? R.drawable.shape_button_corner_red : R.drawable.shape_button_corner_gray);
    }

    /**
     * The request starts at subscribe. doOnSubscribe shows change_ing and doOnNext replaces it
     * with change_success. The delay then holds that message for 1000 ms on the main thread before
     * ChangePasswordSuccessAction finishes the activity. doOnUnsubscribe hides the loading view,
     * and errors are printed with the simple class name plus "_changePassword".
     */
    final void submit() {
        String oldPassword = oldPasswordField.getText();
        String newPassword = newPasswordField.getText();
        // The old and new texts are read once, when the button is clicked.
        SessionManager.getInstance().withLogin(userApi.setPassword(oldPassword, newPassword))
                .compose(new ErrorHandlingTransformer<>())
                .compose(RxVMLifecycle.bindViewModel(this))
                .doOnSubscribe(RxLoadingHelper.showLoadingAction0(getContext(), getString(R.string.change_ing)))
                .doOnNext(RxLoadingHelper.showLoadingAction1(getContext(), getString(R.string.change_success)))
                .delay(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(RxLoadingHelper.hideLoadingAction0())
                .subscribe(new ChangePasswordSuccessAction(this), RxActions.printThrowable(getClass().getSimpleName() + "_changePassword"));
    }

    @Override
    public void initHeader(ViewGroup viewGroup) {
        ViewModelHelper.bind(viewGroup, new HeaderViewModel.Builder()
                .left(new ItemHeaderViewModel.BackItem(getView().getActivity()))
                .center(new ItemHeaderViewModel.TitleItem(getString(R.string.change_password)))
                .build());
    }

    @Override
    public void onViewAttached(View view) {
        // Created before anything else because submit calls it.
        userApi = ApiFactory.createService(UserApi.class);

        getLoadingView().setVisibility(View.GONE);
        getContentView().setBackgroundColor(getContext().getResources().getColor(R.color.color_eb));

        // Tag 0. All three fields take numeric input in password mode, and their validators
        // require at least six characters.
        oldPasswordField = new SmartEditTextViewModel.Builder()
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setValidator(new OldPasswordValidator(this))
                .setHint(getString(R.string.old_password))
                .setEventTag(0, "change_password_match_signal")
                .setNormalLabel(getString(R.string.at_least_six_characters))
                .setAutoEnable(false)
                .setPasswordMode(true)
                .setFlags(false, true)
                .build();


        newPasswordField = new SmartEditTextViewModel.Builder()
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setValidator(new ChangeNewPasswordValidator(this))
                .setHint(getString(R.string.new_password))
                .setEventTag(1, "change_password_match_signal")
                .setNormalLabel(getString(R.string.at_least_six_characters))
                .setAutoEnable(false)
                .setPasswordMode(true)
                .setFlags(false, true)
                .build();

        // Tag 2; unlike the other two it gets no setFlags call, and its label is the "not the
        // same" message.
        confirmPasswordField = new SmartEditTextViewModel.Builder()
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setValidator(new ChangeConfirmPasswordValidator(this))
                .setHint(getString(R.string.enter_new_password_again))
                .setEventTag(2, "change_password_match_signal")
                .setNormalLabel(getString(R.string.two_password_not_the_same))
                .setAutoEnable(false)
                .setPasswordMode(true)
                .build();

        oldPasswordField.bindStateCallbacks();
        newPasswordField.bindStateCallbacks();

        submitButton = new ButtonViewModel.Builder()
                .setIcon(R.drawable.shape_button_corner_gray)
                .setEnabled(false)
                .setOnClickAction(new ChangePasswordSubmitAction(this))
                .setText(getString(R.string.change_password))
                .setTextColor(R.color.white)
                .setMarginLeft(R.dimen.dp_10)
                .setMarginTop(R.dimen.dp_30)
                .setMarginRight(R.dimen.dp_10)
                .setMarginBottom(R.dimen.dp_10)
                .setTextSize(R.dimen.font_16)
                .build();

        // Adapter order is display order: a 16dp divider, old, new, confirm, then the button.
        getAdapter().add(new DividerViewModel.DividerBuilder().setHeight(R.dimen.dp_16).build());
        getAdapter().add(oldPasswordField);
        getAdapter().add(newPasswordField);
        getAdapter().add(confirmPasswordField);
        getAdapter().add(submitButton);

        // The channel name must equal the setEventTag name of all three fields, or their events
        // never reach matchFlags.
        RxBus.getDefault()
                .receiveEvent(EditTextExpressionMatchEvent.class, "change_password_match_signal")
                .compose(RxVMLifecycle.bindViewModel(this))
                .subscribe(new ChangePasswordMatchListener(this));
    }
}

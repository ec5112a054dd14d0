/*
 * Footer item for the registration list: an agreement checkbox, the agreement text and a submit
 * button whose action the owner supplies. The checkbox feeds flag 3 on the register channel
 * through AgreementCheckedListener. RegisterViewModel answers through updateAgreement, which sets
 * both observable fields.
 */
package com.dorvanex.app.account;

import android.databinding.ObservableField;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemRegisterBottomBinding;
import com.dorvanex.app.http.NetworkCheckHelper;
import com.dorvanex.app.manager.CommonUrlCache;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

import rx.functions.Action0;
import rx.functions.Actions;

public class RegisterAgreementViewModel extends BaseViewModel<ViewInterface<ItemRegisterBottomBinding>> {
    /**
     * ObservableFields notify their observers on set; they start as false and the gray drawable.
     */
    public ObservableField<Boolean> agreed = new ObservableField<>(false);
    public ObservableField<Integer> buttonBackground = new ObservableField<>(R.drawable.shape_button_corner_gray);

    private Action0 action;

    public RegisterAgreementViewModel(Action0 action) {
        this.action = action;
    }

    /**
     * With a null action, submit does nothing.
     */
    public void submit() {
        if (null != action) action.call();
    }

    /**
     * true gives the red drawable and agreed true; false gives gray and agreed false.
     */
    public void updateAgreement(boolean agreed) {
        buttonBackground.set(agreed ? R.drawable.shape_button_corner_red : R.drawable.shape_button_corner_gray);
        this.agreed.set(agreed);
    }

    public Spanned getAgreementText() {
        return Html.fromHtml("我已看过并同意《<font color=\"#4c9bfd\">用户协议</font>》");
    }

    /**
     * Each URL string from CommonUrlCache opens a web view through ProtocolOpenAction. Errors are
     * printed with the simple class name plus "_getUserProtocol".
     */
    public void requestUserProtocol() {
        CommonUrlCache.getInstance()
                .getThirdUrls()
                .compose(NetworkCheckHelper.networkCheck(null))
                .compose(RxVMLifecycle.bindViewModel(RegisterAgreementViewModel.this))
                .doOnNext(new ProtocolOpenAction(this))
                .subscribe(Actions.empty(), RxActions.printThrowable(getClass().getSimpleName() + "_getUserProtocol"));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_register_bottom;
    }

    @Override
    public void onViewAttached(View view) {
        getView().getBinding().checkBox.setOnCheckedChangeListener(new AgreementCheckedListener(this));
    }
}

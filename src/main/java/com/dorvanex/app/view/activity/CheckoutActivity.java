/*
 * Checkout screen backed by a CheckoutPageViewModel. Back presses go to the view model's back
 * action, and a result from any started activity is read as a pay result: a JSON string in the
 * "result" extra whose pay-result field decides whether the view model hears onPaySuccess or
 * onPayFail.
 */
package com.dorvanex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.dorvanex.app.cart.CheckoutPageViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckoutActivity extends ViewModelActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, CheckoutActivity.class);
    }

    @Override
    public BaseViewModel createViewModel() {
        return buildViewModel();
    }

    public CheckoutPageViewModel buildViewModel() {
        CheckoutPageViewModel checkoutPageViewModel = new CheckoutPageViewModel();
        return checkoutPageViewModel;
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {
        bindViewModel((CheckoutPageViewModel) viewModel);
    }

    /**
     * super is not called; leaving the screen depends on the back action.
     */
    @Override
    public void onBackPressed() {
        ((CheckoutPageViewModel) getViewModel()).createBackAction().call(getViewModel().getRootView());
    }

    public void bindViewModel(CheckoutPageViewModel viewModel) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither pay callback fires when the view model is gone or the returning activity sent
        // back no intent; request and result codes are not checked.
        if (getViewModel() == null || null == data) {
            return;
        }
        String status = null;
        // A missing "result" extra, text that is not JSON or a missing pay-result field all leave
        // status null.
        try {
            String result = data.getStringExtra("result");
            if (result != null) {
                JSONObject object = new JSONObject(result);
                status = object.getString("allinpay_pay_res");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only an exact match of the success string counts; e.g. a null status or any other text
        // ends in onPayFail.
        if (status != null && status.equals("allinpay_pay_success")) {
            ((CheckoutPageViewModel)getViewModel()).onPaySuccess();
        }else {
            ((CheckoutPageViewModel)getViewModel()).onPayFail();
        }
    }
}

/*
 * Web-page screen built from a String extra "data" and backed by a CommonWebViewModel. Any
 * activity result that carries an intent is read as a pay result, parsing the JSON in "result" for
 * its pay-result field and telling the view model onPaySuccess or onPayFail. Back presses go to
 * the view model's own onBackPressed.
 */
package com.dorvanex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.dorvanex.app.favorites.CommonWebViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonWebViewActivity extends ViewModelActivity {
    public static Intent newIntent(Context context, String data) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("data", data);
        return intent;
    }

    @Override
    public BaseViewModel createViewModel() {
        return buildViewModel();
    }

    public CommonWebViewModel buildViewModel() {
        // Null when the intent was not built by newIntent or was given null.
        String data = getIntent().getStringExtra("data");

        CommonWebViewModel commonWebViewModel = new CommonWebViewModel(data);
        return commonWebViewModel;
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {
        bindViewModel((CommonWebViewModel) viewModel);
    }

    public void bindViewModel(CommonWebViewModel viewModel) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns without notifying the view model when it is null or no intent came back.
        if (getViewModel() == null || data == null) {
            return;
        }
        String status = null;
        // Any failure to read the field leaves status null; e.g. a result that is not JSON prints
        // the stack trace and then goes to onPayFail.
        try {
            String result = data.getStringExtra("result");
            if (result != null) {
                JSONObject object = new JSONObject(result);
                status = object.getString("allinpay_pay_res");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (status != null && status.equals("allinpay_pay_success")) {
            ((CommonWebViewModel)getViewModel()).onPaySuccess();
        }else {
            ((CommonWebViewModel)getViewModel()).onPayFail();
        }
    }

    /**
     * super is not called, so whether the page goes back or the screen closes is decided by the
     * view model.
     */
    @Override
    public void onBackPressed() {
        ((CommonWebViewModel)getViewModel()).onBackPressed();
    }
}

/*
 * Pay result screen: it builds a PayResultViewModel from the OrderCreated parcelable and an int
 * type carried in its intent. When a payment result comes back, it tells that model whether the
 * payment succeeded. The factory and createOrderPayResultViewModel must use the same "data" and
 * "flag" keys.
 */
package com.dorvanex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.dorvanex.app.model.OrderCreated;
import com.dorvanex.app.order.payment.PayResultViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPayResultActivity extends ViewModelActivity {

    public static Intent createOrderPayResultIntent(Context context, OrderCreated data, int type) {
        Intent intent = new Intent(context, OrderPayResultActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("flag", type);
        return intent;
    }

    @Override
    public BaseViewModel createViewModel() {
        return createOrderPayResultViewModel();
    }

    public PayResultViewModel createOrderPayResultViewModel() {
        // The same "data" and "flag" keys that createOrderPayResultIntent writes; if the
        // parcelable is missing, null reaches the model.
        OrderCreated data = getIntent().getParcelableExtra("data");
        // The type defaults to 1 when no "flag" extra was set.
        int type = getIntent().getIntExtra("flag", 1);
        return new PayResultViewModel(data, type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns that carry no intent, or arrive before a model exists, trigger neither callback.
        if (getViewModel() != null && data != null) {
            String msg = null;
            try {
                String result = data.getStringExtra("result");
                if (result != null) {
                    JSONObject jsonObject = new JSONObject(result);
                    msg = jsonObject.getString("allinpay_pay_res");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // For example, a "result" of {} makes getString throw, msg stays null and onPayFail
            // runs; only the exact success value reaches onPaySuccess.
            if (msg != null && msg.equals("allinpay_pay_success")) {
                ((PayResultViewModel) getViewModel()).onPaySuccess();
            } else {
                ((PayResultViewModel) getViewModel()).onPayFail();
            }
        }
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {
        bindOrderPayResultViewModel((PayResultViewModel) viewModel);
    }

    public void bindOrderPayResultViewModel(PayResultViewModel viewModel) {

    }
}

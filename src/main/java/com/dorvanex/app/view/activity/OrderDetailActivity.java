/*
 * Screen that builds an OrderDetailViewModel and turns a payment result that comes back into a
 * success or failure call on it. The factory stores the order id under "extra_order_id".
 * createViewModel supplies the model, and onViewAttached casts it back for the empty bind hook.
 */
package com.dorvanex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.dorvanex.app.order.payment.OrderDetailViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends ViewModelActivity {

    public static Intent createOrderDetailIntent(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("extra_order_id", orderId);
        return intent;
    }

    @Override
    public BaseViewModel createViewModel() {
        return createOrderDetailViewModel();
    }

    public OrderDetailViewModel createOrderDetailViewModel() {
        return new OrderDetailViewModel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a view model or a returned intent, neither pay callback runs.
        if (getViewModel() != null && data != null) {
            String msg = null;
            try {
                String result = data.getStringExtra("result");
                if (result != null) {
                    // The "result" extra holds a JSON string, and getString throws JSONException
                    // when the pay-result field is missing; the catch leaves msg null.
                    JSONObject jsonObject = new JSONObject(result);
                    msg = jsonObject.getString("allinpay_pay_res");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only an exact match with the success value counts. A missing extra, bad JSON, {} or
            // any other value all end in onPayFail.
            if (msg != null && msg.equals("allinpay_pay_success")) {
                ((OrderDetailViewModel) getViewModel()).onPaySuccess();
            } else {
                ((OrderDetailViewModel) getViewModel()).onPayFail();
            }
        }
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {
        bindOrderDetailViewModel((OrderDetailViewModel) viewModel);
    }

    public void bindOrderDetailViewModel(OrderDetailViewModel viewModel) {

    }
}

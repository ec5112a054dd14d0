/*
 * Order list screen that creates an OrderListViewModel and reports a returned payment result to it
 * as success or failure. createOrderListIntent stores the order type as an int under
 * "extra_order_type". onViewAttached casts the model back to its concrete type for the empty bind
 * hook.
 */
package com.dorvanex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.dorvanex.app.order.payment.OrderListViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListActivity extends ViewModelActivity {
    public static Intent createOrderListIntent(Context context, int orderType) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("extra_order_type", orderType);
        return intent;
    }

    @Override
    public BaseViewModel createViewModel() {
        return createOrderListViewModel();
    }

    public OrderListViewModel createOrderListViewModel() {
        return new OrderListViewModel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent, or no model yet, skips both outcomes.
        if (getViewModel() != null && data != null) {
            String msg = null;
            try {
                String result = data.getStringExtra("result");
                if (result != null) {
                    JSONObject jsonObject = new JSONObject(result);
                    // This throws JSONException when the field is absent; the catch then leaves
                    // msg null, which is later read as failure.
                    msg = jsonObject.getString("allinpay_pay_res");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A string that equals the success value exactly calls onPaySuccess; every other case,
            // null included, calls onPayFail.
            if (msg != null && msg.equals("allinpay_pay_success")) {
                ((OrderListViewModel) getViewModel()).onPaySuccess();
            } else {
                ((OrderListViewModel) getViewModel()).onPayFail();
            }
        }
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {
        bindOrderListViewModel((OrderListViewModel) viewModel);
    }

    public void bindOrderListViewModel(OrderListViewModel viewModel) {

    }
}

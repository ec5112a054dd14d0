/*
 * Opens the customer-service chat screen, optionally with a product card. startCustomService
 * checks the session: a logged-in user gets this screen, with a ProductDetail built from the
 * GoodDetail when one is given, and anyone else is sent to phone verification.
 * startServiceWithDesc opens the screen with a card holding a fixed title and the given
 * description. The card travels as a Serializable "data" extra that buildViewModel reads back.
 */
package com.dorvanex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.qiyukf.unicorn.api.ProductDetail;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.model.GoodDetail;
import com.dorvanex.app.viewmodel.service.CustomerServiceViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;

/**
 * @description Tip: 七鱼客服窗口
 */
public class CustomServiceActivity extends ViewModelActivity {

    @Override
    public BaseViewModel createViewModel() {
        return buildViewModel();
    }

    public static void startCustomService(Context context) {
        // The cast to GoodDetail picks the overload below and opens the chat with no product card.
        startCustomService(context, (GoodDetail) null);
    }

    public static void startCustomService(Context context, GoodDetail goodDetail) {
        if (SessionManager.getInstance().isLoggedIn()) {
            Intent intent = new Intent(context, CustomServiceActivity.class);
            if (goodDetail != null) {
                // Needs getDetail() and getShare() to be non-null; the card is set to show and
                // always send.
                ProductDetail product = new ProductDetail.Builder()
                        .setTitle(goodDetail.getDetail().getGoods_name())
                        .setPicture(goodDetail.getDetail().getGoods_img())
                        .setUrl(goodDetail.getShare().getLink())
                        .setShow(1)
                        .setAlwaysSend(true)
                        .setDesc(goodDetail.getDetail().getGoods_brief())
                        .create();
                intent.putExtra("data", product);
            }
            context.startActivity(intent);
        } else {
            context.startActivity(VerifyPhoneActivity.createVerifyPhoneIntent(context));
        }
    }

    /**
     * Unlike startCustomService, this makes no login check.
     */
    public static void startServiceWithDesc(Context context, String desc) {
        Intent intent = new Intent(context, CustomServiceActivity.class);
        ProductDetail product = new ProductDetail.Builder()
                .setTitle("售后")
                .setAlwaysSend(true)
                .setDesc(desc)
                .create();
        intent.putExtra("data", product);
        context.startActivity(intent);
    }

    public CustomerServiceViewModel buildViewModel() {
        // Null when the screen was opened without a card.
        ProductDetail data = (ProductDetail) getIntent().getSerializableExtra("data");
        CustomerServiceViewModel customerServiceViewModel = new CustomerServiceViewModel(data);
        return customerServiceViewModel;
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {
        bindViewModel((CustomerServiceViewModel) viewModel);
    }

    public void bindViewModel(CustomerServiceViewModel viewModel) {
    }
}

package com.dorvanex.app.manager;

import android.content.Context;

import com.dorvanex.app.R;
import com.dorvanex.app.empty.EmptyViewModel;

import rx.functions.Action0;

public class EmptyViewFactory {


    public static EmptyViewModel cartEmpty(Context context) {
        return new EmptyViewModel.Builder()
                .setText(context.getString(R.string.cart_empty))
                .setImageRes(R.drawable.ic_cart_empty)
                .build();
    }

    public static EmptyViewModel collectionEmpty(Context context, Action0 retry) {
        return new EmptyViewModel.Builder()
                .setText(context.getString(R.string.collection_empty))
                .setImageRes(R.drawable.ic_collection_empty)
                .setRetry(retry)
                .build();
    }

    public static EmptyViewModel categoryEmpty(Context context) {
        return new EmptyViewModel.Builder()
                .setText(context.getString(R.string.category_empty))
                .setImageRes(R.drawable.ic_category_empty)
                .build();
    }

    public static EmptyViewModel balanceEmpty(Context context, Action0 retry) {
        return new EmptyViewModel.Builder()
                .setText(context.getString(R.string.balance_empty))
                .setImageRes(R.drawable.ic_balance_empty)
                .setRetry(retry)
                .build();
    }

    public static EmptyViewModel searchEmpty(Context context) {
        return new EmptyViewModel.Builder()
                .setText(context.getString(R.string.search_empty_variant))
                .setImageRes(R.drawable.ic_goods_empty)
                .build();
    }

    public static EmptyViewModel pointEmpty(Context context, Action0 retry) {
        return new EmptyViewModel.Builder()
                .setText(context.getString(R.string.point_empty))
                .setImageRes(R.drawable.ic_point_empty)
                .setRetry(retry)
                .build();
    }

    public static EmptyViewModel orderEmpty(Context context, Action0 retry) {
        return new EmptyViewModel.Builder()
                .setText(context.getString(R.string.order_empty))
                .setImageRes(R.drawable.ic_order_empty)
                .setRetry(retry)
                .build();
    }

    public static EmptyViewModel addressEmpty(Context context, Action0 retry) {
        return new EmptyViewModel.Builder()
                .setText(context.getString(R.string.address_empty))
                .setImageRes(R.drawable.ic_address_empty)
                .setRetry(retry)
                .build();
    }

    public static EmptyViewModel notifyEmpty(Context context, Action0 retry) {
        return new EmptyViewModel.Builder()
                .setText(context.getString(R.string.notify_empty))
                .setImageRes(R.drawable.ic_notify_empty)
                .setRetry(retry)
                .build();
    }

    public static EmptyViewModel storeEmpty(Context context, Action0 retry) {
        return new EmptyViewModel.Builder()
                .setText(context.getString(R.string.store_empty))
                .setImageRes(R.drawable.ic_store_empty)
                .setRetry(retry)
                .build();
    }

    public static EmptyViewModel networkError(Context context, Action0 reload) {
        return new EmptyViewModel.Builder()
                .setText(context.getString(R.string.network_error))
                .setClickAction(reload)
                .setButtonText(context.getString(R.string.refresh_click))
                .setImageRes(R.drawable.ic_network_empty)
                .build();
    }

}

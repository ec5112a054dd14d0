package com.dorvanex.app.manager;

import android.content.Context;

import com.dorvanex.app.R;

public class OrderStatusFormatter {

    public static String getOrderStatusText(Context context, String status) {

        String statusStr = "";
        switch (status) {
            // -1:错误
            case "-1":
                statusStr = context.getResources().getString(R.string.order_status_error);
                break;
            // 1:未付款
            case "1":
                statusStr = context.getResources().getString(R.string.order_status_unpaid);
                break;
            // 2:未收货
            case "2":
                statusStr = context.getResources().getString(R.string.order_status_unreceived);
                break;
            // 3:已完成，未评价
            case "3":
                statusStr = context.getResources().getString(R.string.order_status_finished_uncommented);
                break;
            // 4:已完成，已评价
            case "4":
                statusStr = context.getResources().getString(R.string.order_status_finished_commented);
                break;
            // 5:已取消
            case "5":
                statusStr = context.getResources().getString(R.string.order_status_cancelled);
                break;
            // 6:已退货
            case "6":
                statusStr = context.getResources().getString(R.string.order_status_returned);
                break;
            default:
                break;
        }

        return statusStr;
    }
}

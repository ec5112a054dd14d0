package com.dorvanex.app.itemview.impl;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.dorvanex.app.AppContext;
import com.dorvanex.app.R;
import com.dorvanex.app.itemview.MoneyRecordView;
import com.dorvanex.app.model.Money;

import io.galvafen.utils.util.date.DateTimeMinute;

public class MoneyRecordViewImpl implements MoneyRecordView {

    private Builder builder;

    public MoneyRecordViewImpl(Builder builder) {
        this.builder = builder;
    }

    @Override
    public String getValue() {

        return builder.value;
    }

    @Override
    public String getTime() {

        return builder.time;
    }

    @Override
    public String getMessage() {

        return builder.message;
    }

    @Override
    public Drawable getIcon() {

        return builder.icon;
    }

    @Override
    public int getColor() {

        return builder.color;
    }

    public static class Builder {

        String value;
        String time;
        String message;
        Drawable icon;
        int color;

        public Builder bind(Money money) {
            message = money.getMessage();
            time = new DateTimeMinute(money.getTime()).toDateTimeMinute();

            if (money.getValue().startsWith("-")) {
                value = money.getValue();
                color = ContextCompat.getColor(AppContext.getInstance(), R.color.font_33);
                icon = ContextCompat.getDrawable(AppContext.getInstance(), R.drawable.ic_point_outcome);
            } else {
                value = "+" + money.getValue();
                color = ContextCompat.getColor(AppContext.getInstance(), R.color.color_main_yellow);
                icon = ContextCompat.getDrawable(AppContext.getInstance(), R.drawable.ic_point_income);
            }

            return this;
        }

        public MoneyRecordViewImpl build() {
            return new MoneyRecordViewImpl(this);
        }
    }
}

package com.dorvanex.app.itemview.impl;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.dorvanex.app.AppContext;
import com.dorvanex.app.R;
import com.dorvanex.app.itemview.PointRecordView;
import com.dorvanex.app.model.Point;

import io.galvafen.utils.util.date.DateTimeMinute;

/**
 * @module 积分记录
 */

public class PointRecordViewImpl implements PointRecordView {

    private Builder builder;

    public PointRecordViewImpl(Builder builder) {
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

        public Builder bind(Point point) {
            message = point.getMessage();
            time = new DateTimeMinute(point.getTime()).toDateTimeMinute();

            if (point.getValue().startsWith("-")) {
                value = point.getValue();
                color = ContextCompat.getColor(AppContext.getInstance(), R.color.font_33);
                icon = ContextCompat.getDrawable(AppContext.getInstance(), R.drawable.ic_point_outcome);
            } else {
                value = "+" + point.getValue();
                color = ContextCompat.getColor(AppContext.getInstance(), R.color.color_main_yellow);
                icon = ContextCompat.getDrawable(AppContext.getInstance(), R.drawable.ic_point_income);
            }

            return this;
        }

        public PointRecordViewImpl build() {
            return new PointRecordViewImpl(this);
        }
    }
}

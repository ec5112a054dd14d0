package com.dorvanex.app.itemview;

import android.graphics.drawable.Drawable;

public interface MoneyRecordView {

    String getValue();

    String getTime();

    String getMessage();

    Drawable getIcon();

    int getColor();
}

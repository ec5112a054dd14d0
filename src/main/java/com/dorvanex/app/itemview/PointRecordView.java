package com.dorvanex.app.itemview;

import android.graphics.drawable.Drawable;

/**
 * @module 积分记录
 */

public interface PointRecordView {

    String getValue();

    String getTime();

    String getMessage();

    Drawable getIcon();

    int getColor();
}

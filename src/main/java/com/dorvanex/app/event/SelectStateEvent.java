/*
 * Event holding a selection state of ALL (0), NONE (1) or PART (2). The State IntDef has source
 * retention, so it guides lint only and any int is stored as given.
 */
package com.dorvanex.app.event;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SelectStateEvent {

    public SelectStateEvent(@SelectStateEvent.State int state) {
        this.state = state;
    }

    public @State int state = NONE;

    /**
     * 全部
     */
    public static final int ALL = 0;

    /**
     * 部分
     */
    public static final int PART = 2;
    /**
     * 空
     */
    public static final int NONE = 1;

    @IntDef({ALL, PART, NONE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {}
}

// Stand-in for com.zhy.android.percent.support.PercentRelativeLayout of the percent-support
// library, which no registry serves. Written for this build; the layouts use no percent
// attributes, so a RelativeLayout is enough.
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout, inflated from layouts.
 */
public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Lets a layout attach a ViewPager page-change listener through the pagerChange attribute.
 */
package com.dorvanex.app.view.binding.pager;

import android.databinding.BindingAdapter;
import android.support.v4.view.ViewPager;

/**
 * <p>ViewPager适配Binding
 */
public class PagerBindingAdapter {

    @BindingAdapter(value = "pagerChange", requireAll = false)
    public static void bindPageChangeListener(ViewPager viewPager, ViewPager.OnPageChangeListener onPageChangeListener) {
        // Adds rather than replaces, so each rebind registers one more listener.
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }

}

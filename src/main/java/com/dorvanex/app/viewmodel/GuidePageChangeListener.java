/*
 * Keeps the guide screen's indicator dots and last-page flag in step with the ViewPager by writing
 * into GuideViewModel's RxProperty fields on each page selection.
 */
package com.dorvanex.app.viewmodel;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import com.dorvanex.app.R;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideViewModel guideViewModel;

    GuidePageChangeListener(GuideViewModel guideViewModel) {
        this.guideViewModel = guideViewModel;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Pages 0 and 1 swap which drawable each dot property holds: selectedDot carries the
        // selected image on page 0, and normalDot carries it on page 1. Any other position leaves
        // the dots as they were.
        switch (position) {
            case 0:
                guideViewModel.selectedDot.setValue(ContextCompat.getDrawable(guideViewModel.getContext(), R.drawable.ic_dot_selected));
                guideViewModel.normalDot.setValue(ContextCompat.getDrawable(guideViewModel.getContext(), R.drawable.ic_dot_normal));
                break;
            case 1:
                guideViewModel.normalDot.setValue(ContextCompat.getDrawable(guideViewModel.getContext(), R.drawable.ic_dot_selected));
                guideViewModel.selectedDot.setValue(ContextCompat.getDrawable(guideViewModel.getContext(), R.drawable.ic_dot_normal));
                break;
            default:
        }
        int last = 2;
        // With three guide images, position 2 is the last page, so notLastPage becomes false only
        // there.
        guideViewModel.notLastPage.setValue(position != last);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}

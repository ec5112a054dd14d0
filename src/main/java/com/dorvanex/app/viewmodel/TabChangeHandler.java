package com.dorvanex.app.viewmodel;

import com.dorvanex.app.event.TabChangeEvent;

import rx.functions.Action1;

class TabChangeHandler implements Action1 {
    final MainViewModel viewModel;

    TabChangeHandler(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Switches only while attached and when the position is below the pager's page count. False
     * skips the scroll animation.
     */
    public void onTabChanged(TabChangeEvent tabChangeEvent) {
        if (viewModel.isAttach()
                && viewModel.getView().getBinding().viewPager.getAdapter().getCount() > tabChangeEvent.position) {
            viewModel.getView().getBinding().viewPager.setCurrentItem(tabChangeEvent.position, false);
        }
    }

    @Override
    public void call(Object o) { onTabChanged((TabChangeEvent) o);
    }
}

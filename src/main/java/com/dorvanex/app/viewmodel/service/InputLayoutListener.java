/*
 * When the input component's view attaches, gives it weighted LinearLayout params so it takes the
 * spare width of its row.
 */
package com.dorvanex.app.viewmodel.service;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorvanex.app.R;

import io.galvafen.library.viewmodel.BaseViewModel;

/**
 * 输入框布局监听
 */

class InputLayoutListener implements BaseViewModel.OnViewAttachListener {
    final MessageInputViewModel owner;

    InputLayoutListener(MessageInputViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {
        // Width 0 with weight 1 fills whatever width is left in the row. The height is then fixed
        // to dp_50 in pixels instead of matching the parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        params.height = owner.getResources().getDimensionPixelOffset(R.dimen.dp_50);
        owner.inputComponent.getRootView().setLayoutParams(params);
    }
}

/*
 * Click handler for the header bar's settings icon. It starts the settings screen from the top
 * info card's context; the clicked view is not used.
 */
package com.dorvanex.app.favorites;

import android.view.View;

import com.dorvanex.app.view.activity.SettingActivity;

import rx.functions.Action1;

class SettingClickAction implements Action1<View> {
    final MeTopInfoViewModel viewModel;

    SettingClickAction(MeTopInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void openSettings(View view) {
        viewModel.getContext().startActivity(SettingActivity.createSettingIntent(viewModel.getContext()));
    }

    @Override
    public void call(View view) {
        openSettings(view);
    }
}

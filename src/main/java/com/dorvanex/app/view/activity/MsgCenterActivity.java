/*
 * Message-center screen that returns a new MessageCenterViewModel and does nothing when the view
 * attaches.
 */
package com.dorvanex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.dorvanex.app.home.MessageCenterViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;

public class MsgCenterActivity extends ViewModelActivity {

    /**
     * Carries no extras, so the view model gets no input from here.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, MsgCenterActivity.class);
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {

    }

    @Override
    public BaseViewModel createViewModel() {
        return new MessageCenterViewModel();
    }
}

/*
 * System-message list screen backed by a SystemMsgViewModel, with an empty view-attached callback.
 */
package com.dorvanex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.dorvanex.app.home.SystemMsgViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;

public class MsgListActivity extends ViewModelActivity {

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, MsgListActivity.class);
        // SINGLE_TOP reuses the instance already on top instead of opening a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {

    }

    @Override
    public BaseViewModel createViewModel() {
        return new SystemMsgViewModel();
    }
}

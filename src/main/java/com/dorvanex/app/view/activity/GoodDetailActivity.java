/*
 * Product-detail screen: the String given to newIntent is stored as "data" and passed straight to
 * the GoodDetailViewModel, with nothing bound in the activity itself.
 */
package com.dorvanex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.dorvanex.app.gooddetail.GoodDetailViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;

public class GoodDetailActivity extends ViewModelActivity {
    public static Intent newIntent(Context context, String data) {
        Intent intent = new Intent(context, GoodDetailActivity.class);
        intent.putExtra("data", data);
        return intent;
    }

    @Override
    public BaseViewModel createViewModel() {
        return buildViewModel();
    }

    public GoodDetailViewModel buildViewModel() {
        // Reads the same "data" key newIntent writes; a launch without it gives the view model
        // null.
        GoodDetailViewModel goodDetailViewModel = new GoodDetailViewModel(getIntent().getStringExtra("data"));
        return goodDetailViewModel;
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {
        bindViewModel((GoodDetailViewModel) viewModel);
    }

    public void bindViewModel(GoodDetailViewModel viewModel) {
    }
}

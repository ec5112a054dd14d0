/*
 * Store comment list screen: createStoreCommentListIntent stores a store id under "data", and
 * createStoreCommentListViewModel reads it back to build the StoreCommentListViewModel.
 * onViewAttached casts the model back for the empty bind hook.
 */
package com.dorvanex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.dorvanex.app.store.detail.StoreCommentListViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;

public class StoreCommentListActivity extends ViewModelActivity {
    public static Intent createStoreCommentListIntent(Context context, String storeId) {
        Intent intent = new Intent(context, StoreCommentListActivity.class);
        intent.putExtra("data", storeId);
        return intent;
    }

    @Override
    public BaseViewModel createViewModel() {
        return createStoreCommentListViewModel();
    }

    public StoreCommentListViewModel createStoreCommentListViewModel() {
        // Must use the same "data" key as the factory; if the extra is missing, the model gets
        // null.
        return new StoreCommentListViewModel(getIntent().getStringExtra("data"));
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {
        bindStoreCommentListViewModel((StoreCommentListViewModel) viewModel);
    }

    public void bindStoreCommentListViewModel(StoreCommentListViewModel viewModel) {

    }
}

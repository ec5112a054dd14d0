/*
 * Screen that hosts an AddStoreCommentViewModel: newIntent packs a StoreDetail under the "data"
 * extra, and createViewModel reads it back to build the view model, while the binding hook does
 * nothing.
 */
package com.dorvanex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.dorvanex.app.model.StoreDetail;
import com.dorvanex.app.store.detail.AddStoreCommentViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;

public class AddStoreCommentActivity extends ViewModelActivity {

    /**
     * The "data" key must match the one buildViewModel reads, where the extra is taken back as a
     * Parcelable.
     */
    public static Intent newIntent(Context context, StoreDetail data) {
        Intent intent = new Intent(context, AddStoreCommentActivity.class);
        intent.putExtra("data", data);
        return intent;
    }

    @Override
    public BaseViewModel createViewModel() {
        return buildViewModel();
    }

    public AddStoreCommentViewModel buildViewModel() {
        // A launch without the "data" extra gives the view model null.
        AddStoreCommentViewModel addStoreCommentViewModel = new AddStoreCommentViewModel((StoreDetail) getIntent().getParcelableExtra("data"));
        return addStoreCommentViewModel;
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {
        bindViewModel((AddStoreCommentViewModel) viewModel);
    }

    public void bindViewModel(AddStoreCommentViewModel viewModel) {
    }
}

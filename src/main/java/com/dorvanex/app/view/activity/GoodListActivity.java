/*
 * Product-list screen whose title, id and type come from the intent and go into a
 * ProductListViewModel.
 */
package com.dorvanex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.dorvanex.app.home.ProductListViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;

public class GoodListActivity extends ViewModelActivity {
    public static Intent newIntent(Context context, String title, String id, int type) {
        Intent intent = new Intent(context, GoodListActivity.class);
        intent.putExtra("good_list_title", title);
        intent.putExtra("good_list_id", id);
        // These three keys must match the ones read in createViewModel.
        intent.putExtra("good_type", type);
        return intent;
    }

    @Override
    public BaseViewModel createViewModel() {
        // Type defaults to 0 when the intent lacks "good_type", while title and id come back null
        // if absent.
        return new ProductListViewModel(getIntent().getStringExtra("good_list_title"),
                getIntent().getStringExtra("good_list_id"), getIntent().getIntExtra("good_type", 0));
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {

    }
}

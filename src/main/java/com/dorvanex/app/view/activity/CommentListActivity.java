/*
 * Comment-list screen: newIntent stores a String under "data" and buildViewModel passes that same
 * String to the CommentListViewModel, whose binding hook is empty.
 */
package com.dorvanex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.dorvanex.app.gooddetail.CommentListViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;

public class CommentListActivity extends ViewModelActivity {
    /**
     * The String, including null, is handed as given to the view model through the "data" extra.
     */
    public static Intent newIntent(Context context, String data) {
        Intent intent = new Intent(context, CommentListActivity.class);
        intent.putExtra("data", data);
        return intent;
    }

    @Override
    public BaseViewModel createViewModel() {
        return buildViewModel();
    }

    public CommentListViewModel buildViewModel() {
        CommentListViewModel commentListViewModel = new CommentListViewModel(getIntent().getStringExtra("data"));
        return commentListViewModel;
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {
        bindViewModel((CommentListViewModel) viewModel);
    }

    public void bindViewModel(CommentListViewModel viewModel) {
    }
}

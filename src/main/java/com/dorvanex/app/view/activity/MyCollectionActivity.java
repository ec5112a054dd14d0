/*
 * Favourites screen: it builds a FavoritesViewModel without arguments and hands it, cast back, to
 * an empty bindViewModel once the view attaches.
 */
package com.dorvanex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.dorvanex.app.favorites.FavoritesViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;

public class MyCollectionActivity extends ViewModelActivity {

    /**
     * No extras are sent; the view model gets nothing from the intent.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, MyCollectionActivity.class);
    }

    @Override
    public BaseViewModel createViewModel() {
        return buildViewModel();
    }

    public FavoritesViewModel buildViewModel() {
        FavoritesViewModel myCollectionViewModel = new FavoritesViewModel();
        return myCollectionViewModel;
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {
        bindViewModel((FavoritesViewModel) viewModel);
    }

    public void bindViewModel(FavoritesViewModel viewModel) {
    }
}

/*
 * Search screen that only supplies a SearchResultViewModel with no arguments. Its onViewAttached
 * does nothing, so no binding happens in this activity.
 */
package com.dorvanex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.dorvanex.app.home.SearchResultViewModel;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;

public class SearchActivity extends ViewModelActivity {

    public static Intent createSearchIntent(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        return intent;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new SearchResultViewModel();
    }

    @Override
    public void onViewAttached(BaseViewModel searchResultViewModel) {

    }
}

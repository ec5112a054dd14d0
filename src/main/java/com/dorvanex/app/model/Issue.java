/*
 * Issue holding a title, plus an inner list row view model that renders it with the item_issue
 * layout.
 */
package com.dorvanex.app.model;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemIssueBinding;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

/**
 * Issue with its list row view model (layout item_issue).
 */
public class Issue {

    private String title;

    /**
     * Inner and not static, so each view model needs an Issue instance, and getIssueTitle returns
     * that instance's title.
     */
    public class IssueViewModel extends BaseViewModel<ViewInterface<ItemIssueBinding>> {

        @Override
        public void onViewAttached(View view) {
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_issue;
        }

        public String getIssueTitle() {
            return title;
        }
    }
}

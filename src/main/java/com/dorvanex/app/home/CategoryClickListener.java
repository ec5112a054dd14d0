/*
 * Opens the goods list screen for one category when its image is tapped. It passes the category's
 * name and id, together with the fixed value 3, to GoodListActivity.newIntent.
 */
package com.dorvanex.app.home;

import android.view.View;

import com.dorvanex.app.model.Category;
import com.dorvanex.app.view.activity.GoodListActivity;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

class CategoryClickListener extends OnSingleClickListener {

    final BrandListViewModel owner;

    final Category category;

    CategoryClickListener(final BrandListViewModel vm, final Category category) {
        this.owner = vm;
        this.category = category;
    }

    @Override
    public void onSingleClick(View v) {
        owner.getContext().startActivity(
                GoodListActivity.newIntent(owner.getContext(),
                        category.getName(),
                        category.getId(),
                        3));
    }
}

/*
 * Item model for one entrance button. It gives the layout the button's image and name and opens
 * the button's link in the web view when triggered.
 */
package com.dorvanex.app.home;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemTabSubCategoryBinding;
import com.dorvanex.app.model.Button;
import com.dorvanex.app.view.activity.CommonWebViewActivity;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

public class SubCategoryViewModel extends BaseViewModel<ViewInterface<ItemTabSubCategoryBinding>> {

    private Button button;

    public SubCategoryViewModel(Button button) {
        this.button = button;
    }

    public String getImageUrl() {
        return button.getSrc();
    }

    public String getName() {
        return button.getName();
    }

    /**
     * Every button opens through CommonWebViewActivity with its href, whatever the link points to.
     */
    public void openLink() {
        getContext().startActivity(CommonWebViewActivity.newIntent(getContext(), button.getHref()));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_tab_sub_category;
    }

    @Override
    public void onViewAttached(View view) {

    }
}

/*
 * List item for one gift from the home index. It gives the item layout the gift's image and name
 * plus a highlight flag fixed at construction, and opens the goods detail screen when triggered.
 */
package com.dorvanex.app.home;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemGiftBinding;
import com.dorvanex.app.model.Gift;
import com.dorvanex.app.view.activity.GoodDetailActivity;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

public class GiftViewModel extends BaseViewModel<ViewInterface<ItemGiftBinding>> {

    private boolean highlighted = false;
    private Gift gift;

    public GiftViewModel(Gift gift, boolean highlighted) {
        this.gift = gift;
        this.highlighted = highlighted;
    }

    public String getImageUrl() {
        return gift.getSrc();
    }

    public String getGoodsName() {
        return gift.getGoods_name();
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    /**
     * Uses the gift's goods id, so the detail screen shows the product behind the gift.
     */
    public void openDetail() {
        getContext().startActivity(GoodDetailActivity.newIntent(getContext(), gift.getGoods_id()));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_gift;
    }

    @Override
    public void onViewAttached(View view) {

    }
}

/*
 * Tab entry that pairs a fixed integer id with a title for the item_tab layout; create is a static
 * shortcut for the constructor.
 */
package com.dorvanex.app.viewmodel.list;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemTabBinding;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

public class TabViewModel extends BaseViewModel<ViewInterface<ItemTabBinding>>{
    /**
     * Set once in the constructor and returned as given; it is not resolved as a resource.
     */
    private final int tabId;
    private final String title;

    public TabViewModel(int tabId, String title){
        this.tabId= tabId;
        this.title= title;
    }

    public static TabViewModel create(int tabId, String title){
        return new TabViewModel(tabId, title);
    }

    public int getTabId() {
        return tabId;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_tab;
    }

    /**
     * No view work is done on attach; the tab's data comes only from its two getters.
     */
    @Override
    public void onViewAttached(View view) {

    }
}

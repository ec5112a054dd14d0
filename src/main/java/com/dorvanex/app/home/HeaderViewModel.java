/*
 * Section header row with a title, a subtitle and an optional click action; the layout can use
 * hasAction to decide whether the header reacts to clicks.
 */
package com.dorvanex.app.home;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemHomeHeaderBinding;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

import rx.functions.Action1;

public class HeaderViewModel extends BaseViewModel<ViewInterface<ItemHomeHeaderBinding>> {

    private final String title;
    private final String subtitle;
    private final Action1<View> action;
    /**
     * Set in onViewAttached. onClick passes its root view to the action, so a click with an action
     * set needs the view to be attached first.
     */
    private ItemHomeHeaderBinding binding;

    public HeaderViewModel(String title, String subtitle) {
        // The two-argument form leaves the action null, so onClick does nothing and hasAction
        // returns false.
        this(title, subtitle, null);
    }

    public HeaderViewModel(String title, String subtitle, Action1<View> action) {
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void onClick() {
        if (action != null) {
            action.call(binding.getRoot());
        }
    }

    public boolean hasAction() {
        return action != null;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_home_header;
    }

    @Override
    public void onViewAttached(View view) {
        binding = getView().getBinding();
    }
}

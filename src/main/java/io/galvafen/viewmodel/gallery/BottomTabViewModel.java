/*
 * Switches between two stubbed contents of its layout as the tab selection changes. It serves as
 * the tab layout's listener and reacts only to selection.
 */
package io.galvafen.viewmodel.gallery;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.dorvanex.app.R;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.viewmodel.binding.BottomTabBinding;

/**
 * Two content stubs switched by a bottom tab layout: tab 0 shows the first, any other tab the
 * second.
 */
public class BottomTabViewModel extends BaseViewModel<ViewInterface<BottomTabBinding>>
        implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Events that arrive while the model is not attached are ignored. Tab 0 shows the first
        // stub, and any other tab, for example tab 2, shows the second.
        if (isAttach()) {
            boolean first = tab.getPosition() == 0;
            // Both stubs are set on every selection, so exactly one of them is visible.
            getView().getBinding().stubFirst.getRoot().setVisibility(first ? View.VISIBLE : View.GONE);
            getView().getBinding().stubSecond.getRoot().setVisibility(first ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.include_base_bottom_tab_view_model;
    }

    @Override
    public void onViewAttached(View view) {
    }
}

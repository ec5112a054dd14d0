/*
 * Maps the named views of the header-footer recycler layout onto the abstract slots of the base
 * list view model. The header, footer, empty, content, loading and root slots each come from one
 * view in the binding, and the recycler binding is the included list layout.
 */
package io.galvafen.viewmodel.gallery;

import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;

import io.galvafen.library.databinding.IncludeRecyclerBinding;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.viewmodel.binding.IncludeHfRecyclerBinding;

/**
 * Header, list, footer and empty view (layout {@code include_hf_recycler}).
 */
public abstract class HfRecyclerViewModel<V extends ViewInterface<IncludeHfRecyclerBinding>>
        extends AbsHfRecyclerViewModel<V> {

    @Override
    public int getItemLayoutId() {
        return R.layout.include_hf_recycler;
    }

    @Override
    public ViewGroup getHeaderContainer() {
        // The header goes in the middle container, the footer in the right one and the empty view
        // in the left one, so layout edits must keep these view ids.
        return getView().getBinding().middleContainer;
    }

    @Override
    public ViewGroup getFooterContainer() {
        return getView().getBinding().rightContainer;
    }

    @Override
    public ViewGroup getEmptyContainer() {
        return getView().getBinding().leftContainer;
    }

    @Override
    public View getContentView() {
        return getView().getBinding().frameContainer;
    }

    @Override
    public View getLoadingView() {
        return getView().getBinding().loadingView;
    }

    @Override
    public ViewGroup getRootLayout() {
        return getView().getBinding().rootLayout;
    }

    @Override
    IncludeRecyclerBinding getRecyclerBinding() {
        return getView().getBinding().includeRecycler;
    }
}

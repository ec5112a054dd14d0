package io.galvafen.library.viewmodel.view;

import android.databinding.ViewDataBinding;

import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;
import io.galvafen.library.ui.adapter.v7.ViewModelAdapter;

/**
 * The view of a list item: the adapter and the holder it is bound in.
 */
public interface AdapterInterface<B extends ViewDataBinding> extends ViewInterface<B> {

    ViewModelAdapter getAdapter();

    BaseViewHolder<B> getViewHolder();
}

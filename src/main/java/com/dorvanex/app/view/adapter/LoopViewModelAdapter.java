/*
 * RecyclerView adapter that repeats its view models without end by reporting a huge item count and
 * mapping each position back into the real list.
 */
package com.dorvanex.app.view.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;
import io.galvafen.library.ui.adapter.v7.ViewModelAdapter;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;

public class LoopViewModelAdapter<B extends ViewDataBinding> extends ViewModelAdapter<B> {

    public LoopViewModelAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // Two or more items give Integer.MAX_VALUE, while one item or none gives the true size, so
        // there is no looping and no modulo by zero.
        return getData() != null ? (size() >= 2 ? Integer.MAX_VALUE : size()) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position % size());
    }

    @Override
    public void onBindViewBinding(BaseViewHolder<B> holder, int position) {
        // Wraps the position into range; e.g. with 3 items, position 7 binds item 1.
        BaseViewModel viewModel = get(position % size());
        ViewModelHelper.bind(this, holder, viewModel);
    }
}

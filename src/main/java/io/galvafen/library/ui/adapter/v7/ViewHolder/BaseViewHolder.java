/*
 * Wraps a data binding as a holder. The binding's root becomes itemView, and getBinding returns
 * the typed binding to whatever binds the item.
 */
package io.galvafen.library.ui.adapter.v7.ViewHolder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * Holder of an item view, keeping the item's binding.
 */
public class BaseViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private final B binding;

    public BaseViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public B getBinding() {
        return binding;
    }
}

package io.galvafen.library.viewmodel;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;
import io.galvafen.library.ui.adapter.v7.ViewModelAdapter;
import io.galvafen.library.viewmodel.view.AdapterInterface;
import io.galvafen.library.viewmodel.view.ViewInterface;

/**
 * Binds view models to views: sets the view model as variable 6 of the binding, runs the
 * bindings, then attaches the view model. With a parent, the child is destroyed with it.
 */
public class ViewModelHelper {

    /** Binding variable id of {@code viewModel} in every generated binding. */
    static final int VIEW_MODEL_VARIABLE = 6;

    /**
     * Inflates the child's layout into the container.
     */
    public static ViewDataBinding bind(ViewGroup container, BaseViewModel child) {
        return bind(container, null, child);
    }

    public static ViewDataBinding bind(ViewGroup container, BaseViewModel parent, BaseViewModel child) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                child.getItemLayoutId(), container, true);
        return bind(binding, parent, child);
    }

    /**
     * Binds the child to an existing (included) binding; nothing is inflated.
     */
    public static ViewDataBinding bind(ViewDataBinding binding, BaseViewModel child) {
        return bind(binding, null, child);
    }

    public static ViewDataBinding bind(ViewDataBinding binding, BaseViewModel parent, BaseViewModel child) {
        if (parent != null) {
            parent.addChild(child);
        }
        attach(binding, child, new BindingView<>(binding));
        return binding;
    }

    /**
     * Binds a list item; its view is an {@link AdapterInterface}.
     */
    public static void bind(ViewModelAdapter adapter, BaseViewHolder holder, BaseViewModel child) {
        if (child.isAttach() && child.getView().getBinding() == holder.getBinding()) {
            // Rebound in the same row (a data-set change): only its bindings are refreshed.
            holder.getBinding().setVariable(VIEW_MODEL_VARIABLE, child);
            holder.getBinding().executePendingBindings();
            return;
        }
        attach(holder.getBinding(), child, new AdapterView<>(adapter, holder));
    }

    static void attach(ViewDataBinding binding, BaseViewModel viewModel, ViewInterface view) {
        binding.setVariable(VIEW_MODEL_VARIABLE, viewModel);
        viewModel.attachView(view);
        binding.executePendingBindings();
    }

    /** View of a child view model: its binding and the binding's context. */
    static class BindingView<B extends ViewDataBinding> implements ViewInterface<B> {
        final B binding;

        BindingView(B binding) {
            this.binding = binding;
        }

        @Override
        public B getBinding() {
            return binding;
        }

        @Override
        public Context getContext() {
            return binding.getRoot().getContext();
        }
    }

    /** View of a list item view model. */
    static class AdapterView<B extends ViewDataBinding> extends BindingView<B> implements AdapterInterface<B> {
        final ViewModelAdapter adapter;
        final BaseViewHolder<B> holder;

        AdapterView(ViewModelAdapter adapter, BaseViewHolder<B> holder) {
            super(holder.getBinding());
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public ViewModelAdapter getAdapter() {
            return adapter;
        }

        @Override
        public BaseViewHolder<B> getViewHolder() {
            return holder;
        }
    }
}

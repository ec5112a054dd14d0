/*
 * Callers fill the item list with addAll; the ViewPager then asks instantiateItem for each page it
 * shows, which inflates the item's layout id through data binding, hands the binding to the
 * subclass wrapped in a BaseViewHolder, and adds the root to the pager. The root view itself is
 * the page key, so isViewFromObject compares by identity and destroyItem removes that same view.
 */
package io.galvafen.library.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;
import io.galvafen.library.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Pager over item view models: each page inflates its item's layout, and the subclass binds it in
 * {@link #onBindViewHolder}.
 */
public abstract class BasePagerViewAdapter<T extends BaseViewModel, B extends ViewDataBinding> extends PagerAdapter {

    private final Context context;
    private final List<T> items = new ArrayList<>();

    public BasePagerViewAdapter(Context context) {
        this.context = context;
    }

    public abstract void onBindViewHolder(BaseViewHolder<B> holder, int position);

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public void addAll(Collection<? extends T> items) {
        this.items.addAll(items);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToParent is false because addView below attaches the root; attaching it twice
        // would throw.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(context), getItem(position).getItemLayoutId(),
                container, false);
        onBindViewHolder(new BaseViewHolder<>(binding), position);
        container.addView(binding.getRoot());
        // Returning the root makes it the key later passed back to destroyItem.
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

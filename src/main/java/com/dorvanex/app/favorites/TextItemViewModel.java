/*
 * Provides a bindable text-button item: a title that can be observed, plus an Action0 that runs on
 * click through TextItemClickListener.
 */
package com.dorvanex.app.favorites;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemCommonBinding;

import io.galvafen.library.rx.RxProperty;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

import rx.functions.Action0;

/**
 * 文字按钮
 */
public class TextItemViewModel extends BaseViewModel<ViewInterface<ItemCommonBinding>> {
    /**
     * Starts as the empty string; the constructor and setTitle replace it, and bound views observe
     * it.
     */
    private RxProperty<String> title = new RxProperty<>("");
    /**
     * 点击事件
     */
    Action0 clickAction;

    public TextItemViewModel(String title, Action0 clickAction) {
        this.title.setValue(title);
        this.clickAction = clickAction;
    }

    /**
     * 更新标题
     */
    public TextItemViewModel setTitle(String title) {
        this.title.setValue(title);
        return this;
    }

    public RxProperty<String> getTitle() {
        return title;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_common;
    }

    @Override
    public void onViewAttached(View view) {

    }

    /**
     * Returns a new listener on each call; each one reads this item's current clickAction when
     * clicked.
     */
    public View.OnClickListener getClickListener() {
        return new TextItemClickListener(this);
    }
}

package com.dorvanex.app.home;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemMsgTypeBinding;

import io.galvafen.library.rx.RxProperty;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

import rx.Observable;
import rx.functions.Action1;

/**
 * Row of the message centre: icon, title and an unread badge that follows the count stream.
 */
public class PopularTypeViewModel extends BaseViewModel<ViewInterface<ItemMsgTypeBinding>> {

    private final int iconRes;
    private final String title;
    private final Action1<View> onClick;
    private final Observable<Integer> count;
    final RxProperty<String> countText = new RxProperty<>("");
    final RxProperty<Boolean> selected = new RxProperty<>(false);

    public PopularTypeViewModel(int iconRes, String title, Action1<View> onClick, Observable<Integer> count) {
        this.iconRes = iconRes;
        this.title = title;
        this.onClick = onClick;
        this.count = count;
    }

    /**
     * The icon's drawable id (the binding feeds "count" to the image, as HeaderViewModel does).
     */
    public int getCount() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Unread number as text, empty when there is none.
     */
    public RxProperty<String> getCountText() {
        return countText;
    }

    /**
     * True while there are unread messages; shows the badge.
     */
    public RxProperty<Boolean> getSelected() {
        return selected;
    }

    public void performClick() {
        onClick.call(getRootView());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_msg_type;
    }

    @Override
    public void onViewAttached(View view) {
        count.compose(RxVMLifecycle.<Integer>bindViewModel(this))
                .subscribe(new UnreadCountAction(this));
    }
}

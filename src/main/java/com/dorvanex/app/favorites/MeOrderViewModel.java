/*
 * Shows order-state shortcuts with count badges on three icons and keeps them in step with the
 * session's user info. onViewAttached creates the badges hidden, then subscribes to the user-info
 * property for the view model's lifetime. Each value that passes MeOrderUserInfoFilter reaches
 * bindUserInfo through UserInfoAction. The open methods launch the order list with a type from 0
 * to 3.
 */
package com.dorvanex.app.favorites;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemMeOrderBinding;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.model.UserInfo;
import com.dorvanex.app.view.activity.OrderListActivity;
import com.dorvanex.app.view.widget.BadgeUtils;
import com.dorvanex.app.view.widget.BadgeUtils.BadgeStyle;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.utils.util.Numbers;

import rx.functions.Actions;

public class MeOrderViewModel extends BaseViewModel<ViewInterface<ItemMeOrderBinding>> {
    /**
     * Cached on attach before the subscription starts, because bindUserInfo writes badges through
     * it.
     */
    private ItemMeOrderBinding binding;

    @Override
    public int getItemLayoutId() {
        return R.layout.item_me_order;
    }

    @Override
    public void onViewAttached(View view) {
        binding = getView().getBinding();
        BadgeStyle params = new BadgeStyle(R.dimen.dp_6, R.color.white,
                R.color.color_main_red, R.dimen.font_9);
        BadgeUtils.addBadge(binding.ivPaying, params);
        BadgeUtils.addBadge(binding.ivDelivering, params);
        BadgeUtils.addBadge(binding.ivFinished, params);
        // Badges start hidden so that no count shows before the first user info arrives.
        BadgeUtils.setBadgeVisible(binding.ivPaying, false);
        BadgeUtils.setBadgeVisible(binding.ivDelivering, false);
        BadgeUtils.setBadgeVisible(binding.ivFinished, false);

        observeUserInfo();
    }

    private void observeUserInfo() {
        // Bound with RxVMLifecycle, so updates stop when the view model's lifecycle ends.
        SessionManager.getInstance().userInfoProperty().asObservable()
                .compose(RxVMLifecycle.bindViewModel(this))
                .filter(new MeOrderUserInfoFilter(this))
                .doOnNext(new UserInfoAction(this))
                .subscribe(Actions.empty(),
                        RxActions.printThrowable(MeOrderViewModel.class.getName() + "_init"));
    }

    /**
     * Converts each count with Numbers.toInt and shows a badge only above zero. For example,
     * orderUnpaid "3" and orderUnreceived "0" give the paying badge the count 3 and make it
     * visible, while the delivering badge is hidden.
     */
    final void bindUserInfo(UserInfo userInfo) {
        BadgeUtils.setBadgeCount(binding.ivPaying, Numbers.toInt(userInfo.getOrderUnpaid()));
        BadgeUtils.setBadgeCount(binding.ivDelivering, Numbers.toInt(userInfo.getOrderUnreceived()));
        BadgeUtils.setBadgeCount(binding.ivFinished, Numbers.toInt(userInfo.getOrderComment()));
        BadgeUtils.setBadgeVisible(binding.ivPaying,
                Numbers.toInt(userInfo.getOrderUnpaid()) > 0);
        BadgeUtils.setBadgeVisible(binding.ivDelivering,
                Numbers.toInt(userInfo.getOrderUnreceived()) > 0);
        BadgeUtils.setBadgeVisible(binding.ivFinished,
                Numbers.toInt(userInfo.getOrderComment()) > 0);
    }

    /**
     * The four open methods differ only in the type passed to createOrderListIntent: 0 here, then
     * 1, 2 and 3.
     */
    public void openOrderList() {
        getContext().startActivity(OrderListActivity.createOrderListIntent(getContext(), 0));
    }

    public void openOrderListType1() {
        getContext().startActivity(OrderListActivity.createOrderListIntent(getContext(), 1));
    }

    public void openOrderListType2() {
        getContext().startActivity(OrderListActivity.createOrderListIntent(getContext(), 2));
    }

    public void openOrderListType3() {
        getContext().startActivity(OrderListActivity.createOrderListIntent(getContext(), 3));
    }
}

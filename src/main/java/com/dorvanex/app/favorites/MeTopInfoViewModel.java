/*
 * Top card of the profile screen, showing nickname, avatar and a rank badge. The constructor
 * subscribes to the session's nickname, avatar and user-info streams; each non-null user info goes
 * through UserRankAction, which calls updateRankIcon to store the badge drawable in rankIcon. The
 * settings button bar is built in onViewAttached, because it writes into the bound view's
 * flyHeader container.
 */
package com.dorvanex.app.favorites;

import android.content.Intent;
import android.databinding.ObservableField;
import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemMeTopInfoBinding;
import com.dorvanex.app.manager.MessageViewFactory;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.view.activity.PersonalInfoActivity;
import com.dorvanex.app.viewmodel.list.HeaderViewModel;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxProperty;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.viewmodel.gallery.HeaderBarViewModel;

import rx.functions.Actions;

public class MeTopInfoViewModel extends BaseViewModel<ViewInterface<ItemMeTopInfoBinding>> {
    /**
     * Drawable resource id of the rank badge; 0 means no badge, which is the value until a
     * matching rank arrives.
     */
    private ObservableField<Integer> rankIcon = new ObservableField<>(0);
    private RxProperty<String> nickname;
    private RxProperty<String> avatarUrl;

    public MeTopInfoViewModel() {
        subscribeUserInfo();
    }

    /**
     * Maps each of five fixed rank strings to its badge drawable. The rank must not be null,
     * because a switch on a null String throws NullPointerException.
     */
    final void updateRankIcon(String rank) {
        switch (rank) {
            case "\u4ee3\u7406\u5546"://代理商
                this.rankIcon.set(R.drawable.ic_agent);
                break;
            case "\u65f6\u5c1a\u4ee3\u8a00"://时尚代言
                this.rankIcon.set(R.drawable.ic_fashion_celebrity);
                break;
            case "\u4e2a\u4eba\u521b\u4e1a\u8005"://个人创业者
                this.rankIcon.set(R.drawable.ic_personal_entrepreneur);
                break;
            case "\u4f53\u9a8c\u5e97"://体验店
                this.rankIcon.set(R.drawable.ic_experience_store);
                break;
            case "\u5546\u57ce\u5e97\u4e3b"://商城店主
                this.rankIcon.set(R.drawable.ic_market_owner);
                break;
            // Any other rank clears the badge by setting 0.
            default:
                this.rankIcon.set(0);
        }
    }

    private void bindSettingButton() {
        // Clearing first means repeated attaches leave a single header bar in flyHeader instead of
        // stacking new ones.
        getView().getBinding().flyHeader.removeAllViews();
        // The header bar shows the settings icon at full width and 40dp high, with a message view
        // and a transparent background; tapping the icon runs SettingClickAction.
        HeaderBarViewModel headerViewModel = new HeaderBarViewModel.Builder()
                .setHeader(new HeaderViewModel.HeaderBuilder()
                        .setIconValue(R.drawable.ic_setting)
                        .setHeight(R.dimen.dp_40)
                        .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setClickAction(new SettingClickAction(this))
                        .build())
                .setMessageView(MessageViewFactory.createMessageView(getContext(), this))
                .setBackgroundColor(R.color.transparent)
                .build();
        ViewModelHelper.bind(getView().getBinding().flyHeader, this, headerViewModel);
    }

    private void subscribeUserInfo() {
        // Nickname and avatar wrap the session properties directly, so the layout follows their
        // later changes.
        this.nickname = new RxProperty<>(
                SessionManager.getInstance().nicknameProperty().asObservable());

        this.avatarUrl = new RxProperty<>(
                SessionManager.getInstance().avatarProperty().asObservable());

        // Tied to this view model's lifecycle. Null user infos are dropped by UserInfoFilter
        // before UserRankAction reads the rank, and errors are only logged under a tag ending in
        // _init.
        SessionManager.getInstance()
                .userInfoProperty()
                .asObservable()
                .compose(RxVMLifecycle.bindViewModel(this))
                .filter(new UserInfoFilter(this))
                .doOnNext(new UserRankAction(this))
                .subscribe(Actions.empty(), RxActions.printThrowable(MeTopInfoViewModel.class.getName() + "_init"));
    }

    /**
     * Starts the personal info screen from this card's context.
     */
    public void openPersonalInfo() {
        Intent intent = PersonalInfoActivity.createPersonalInfoIntent(getContext());
        getContext().startActivity(intent);
    }

    public ObservableField<Integer> getRankIcon() {
        return rankIcon;
    }

    public RxProperty<String> getNickname() {
        return nickname;
    }

    public RxProperty<String> getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_me_top_info;
    }

    /**
     * Runs on every attach, and each run rebuilds the settings header bar.
     */
    @Override
    public void onViewAttached(View view) {
        bindSettingButton();
    }
}

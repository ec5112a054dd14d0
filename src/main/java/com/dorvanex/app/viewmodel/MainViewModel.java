/*
 * Sets up the main screen once its view attaches. It builds a five-tab layout bound to a
 * ViewPager, listens for TabChangeEvent bus messages, follows login state to drive push channel
 * subscription, runs a one-time app version check and requests storage permission. Each stream is
 * tied to this view model through RxVMLifecycle and passes its values to a small helper class in
 * this package that keeps a back reference to the view model.
 */
package com.dorvanex.app.viewmodel;

import android.Manifest;
import android.view.View;

import com.yanzhenjie.permission.AndPermission;
import com.dorvanex.app.R;
import com.dorvanex.app.api.AppVersionApi;
import com.dorvanex.app.binding.ActivityMainBinding;
import com.dorvanex.app.event.TabChangeEvent;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.view.adapter.MainPagerAdapter;
import com.dorvanex.app.viewmodel.list.TabViewModel;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.rx.bus.RxBus;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.FragmentActivityInterface;
import io.galvafen.viewmodel.gallery.TabLayoutViewModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

/**
 * 应用首页
 */
public class MainViewModel extends BaseViewModel<FragmentActivityInterface<ActivityMainBinding>> {


    private MainPagerAdapter tabAdapter;
    private ActivityMainBinding binding;

    /**
     * 初始化tabs
     */
    private void initTabs() {
        // The order of addTab calls fixes the positions TabSelectListener checks: 0 home, 1
        // category, 2 service, 3 cart, 4 me.
        TabLayoutViewModel tabLayoutViewModel = new TabLayoutViewModel
                .Builder<TabViewModel>(getContext())
                .setViewPager(binding.viewPager)
                .setTabHeight(R.dimen.dp_0)
                .setScrollable(false)
                .setUnderlineVisible(false)
                .setDividerVisible(false)
                .setBackgroundColor(R.color.white)
                .addTab(TabViewModel.create(R.drawable.selector_tab_home, getString(R.string.tab_home_text)))
                .addTab(TabViewModel.create(R.drawable.selector_tab_category, getString(R.string.tab_category_text)))
                .addTab(TabViewModel.create(R.drawable.selector_tab_service, getString(R.string.tab_service_text)))
                .addTab(TabViewModel.create(R.drawable.selector_tab_cart, getString(R.string.tab_cart_text)))
                .addTab(TabViewModel.create(R.drawable.selector_tab_me, getString(R.string.tab_me_text)))
                .setOnTabSelectListener(new TabSelectListener(this))
                .build();
        ViewModelHelper.bind(binding.tabLayout, this, tabLayoutViewModel);
        // The pager adapter gets the navigator's fragment manager; the tab layout already follows
        // binding.viewPager from the builder above.
        tabAdapter = new MainPagerAdapter(getContext(), getView().getNavigator().getFragmentManager());
        binding.viewPager.setAdapter(tabAdapter);
    }


    private void observeTabChange() {
        // Listens only for TabChangeEvent values posted under the "tab_type" tag. Handling is
        // moved to the main thread because TabChangeHandler changes the ViewPager's current item.
        RxBus.getDefault().receiveEvent(TabChangeEvent.class, "tab_type")
                .compose(RxVMLifecycle.bindViewModel(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TabChangeHandler(this), RxActions.printThrowable("observeTabChangeEvent"));
    }

    private void subscribeInstallation() {
        // Each login-state value reaches InstallationSubscribeAction, which starts a background
        // save of the push installation. The subscription itself is made on an io scheduler.
        SessionManager.getInstance().loggedInProperty()
                .asObservable()
                .compose(RxVMLifecycle.bindViewModel(this))
                .subscribeOn(Schedulers.io())
                .subscribe(new InstallationSubscribeAction(this), RxActions.printThrowable("subscribeLeanCloud"));
    }

    @Override
    public void onViewAttached(View view) {
        // The binding must be stored first, because initTabs reads binding.viewPager and
        // binding.tabLayout.
        binding = getView().getBinding();
        initTabs();
        observeTabChange();
        subscribeInstallation();
        checkAppVersion();
        //请求权限
        requestStoragePermission();
    }

    private void checkAppVersion() {
        // The version is handled inside doOnNext, and the subscriber's own onNext does nothing.
        // Errors are only printed, tagged with this class name plus a suffix.
        ApiFactory.createService(AppVersionApi.class).getAppVersion()
                .compose(new ErrorHandlingTransformer<>())
                .compose(RxVMLifecycle.bindViewModel(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new AppVersionAction(this))
                .subscribe(Actions.empty(), RxActions.printThrowable(MainViewModel.class.getName() + "_getAppVersion"));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_main;
    }

    private void requestStoragePermission() {
        AndPermission.with(getView().getActivity())
                .requestCode(13)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .send();
    }

}

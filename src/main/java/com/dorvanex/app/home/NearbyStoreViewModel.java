/*
 * Drives a swipe-refresh list of nearby stores that depends on the coarse location permission.
 * onViewAttached subscribes to a permission signal on the bus and then checks the permission. With
 * permission, requestLocation gets a fix, and the ready callback copies the coordinates into
 * latitude and longitude before calling loadStores. If permission is refused, or locating fails
 * with no last known position, showPermissionDialog offers the settings dialog, whose negative
 * button retries loadStores.
 */
package com.dorvanex.app.home;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.yanzhenjie.permission.AndPermission;
import com.dorvanex.app.R;
import com.dorvanex.app.api.ShopApi;
import com.dorvanex.app.bean.Constants;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.manager.EmptyViewFactory;
import com.dorvanex.app.manager.LocationHelper;
import com.dorvanex.app.manager.MessageViewFactory;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.model.StoreList;
import com.dorvanex.app.view.widget.ColorDividerDecoration;
import com.dorvanex.app.empty.EmptyViewModel;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.rx.bus.RxBus;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.FragmentActivityInterface;
import io.galvafen.viewmodel.binding.IncludeHfSwipeRecyclerBinding;
import io.galvafen.viewmodel.gallery.HfSwipeRecyclerViewModel;
import io.galvafen.viewmodel.gallery.HeaderViewModel;
import io.galvafen.viewmodel.gallery.ItemHeaderViewModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class NearbyStoreViewModel extends HfSwipeRecyclerViewModel<FragmentActivityInterface<IncludeHfSwipeRecyclerBinding>> {

    /**
     * Empty-state view model created in initEmpty; its action refreshes the list.
     */
    private EmptyViewModel storeAdapter;

    /**
     * Service used by loadStores to fetch the store list.
     */
    private ShopApi storeApi = ApiFactory.createService(ShopApi.class);

    /**
     * These stay 0 until LocationReadyAction copies in a fix; if loadStores runs first, as it can
     * from the dialog's retry button, it sends 0 and 0.
     */
    double latitude = 0;
    double longitude = 0;

    /**
     * Starts locating, bound to this view model's lifecycle. A fix runs the callback. A failure
     * runs the callback only when a last known position exists, and shows the permission dialog
     * otherwise.
     */
    void requestLocation(Action0 onLocationReadyCallback) {
        LocationHelper.getInstance()
                .startLocating(getContext())
                .compose(RxVMLifecycle.bindViewModel(this))
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(this.getRefreshCompleteAction())
                .doOnUnsubscribe(getToggleEmptyViewAction())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LocationSuccessAction(this, onLocationReadyCallback),
                        new LocationErrorAction(this, onLocationReadyCallback));
    }

    /**
     * Each call returns a new callback that copies the last known coordinates and loads stores.
     */
    final Action0 locationAction() {
        return new LocationReadyAction(this);
    }

    /**
     * If the permission is already held, locating starts at once. Otherwise a request is sent, and
     * the rationale listener either locates or shows the settings dialog.
     */
    private void checkLocationPermission() {
        if (AndPermission.hasPermission(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
            requestLocation(locationAction());
        } else {
            AndPermission.with(this.getView().getActivity())
                    .requestCode(Constants.PERMISSION_REQUEST_CODE_LOCATION)
                    .permission(android.Manifest.permission.ACCESS_COARSE_LOCATION)
                    .rationale(new PermissionRationaleListener(NearbyStoreViewModel.this))
                    .send();
        }
    }

    /**
     * Loads stores for latitude, longitude and offset behind withLogin. Each store becomes an item
     * view model on the io scheduler. The items are collected into one list for getResultSubscriber() on the main
     * thread. Errors are only printed, tagged with the class name.
     */
    final void loadStores() {
        // toList emits only when the stream completes, so a store list with no entries still hands
        // an empty list to the result subscriber.
        SessionManager.getInstance()
                .withLogin(storeApi.getShopList(latitude, longitude, offset))
                .compose(new ErrorHandlingTransformer<StoreList>())
                .compose(RxVMLifecycle.bindViewModel(NearbyStoreViewModel.this))
                .observeOn(Schedulers.io())
                .flatMap(new StoreListToDetailsFunc(NearbyStoreViewModel.this))
                .map(new StoreDetailToItemFunc(NearbyStoreViewModel.this))
                .toList()
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(this.getRefreshCompleteAction())
                .doOnUnsubscribe(getToggleEmptyViewAction())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getResultSubscriber(), RxActions.printThrowable(getClass().getSimpleName() + "_getStoreList"));
    }

    @Override
    public void initHeader(ViewGroup viewGroup) {
        // The header holds a back item for the activity, the store title and a message view.
        ViewModelHelper.bind(viewGroup, this, new HeaderViewModel.Builder()
                .left(new ItemHeaderViewModel.BackItem(getView().getActivity()))
                .center(new ItemHeaderViewModel.TitleItem(getString(R.string.store_title)))
                .right(MessageViewFactory.createMessageView(getContext(), NearbyStoreViewModel.this))
                .build());
    }

    /**
     * Runs getRefreshCompleteAction() before opening the settings dialog. The dialog's negative button calls loadStores
     * with the current coordinates.
     */
    public void showPermissionDialog() {
        getRefreshCompleteAction().call();

        // The settings dialog is opened with Constants.REQUEST_CODE_SETTING as its request code.
        AndPermission.defaultSettingDialog(this.getView().getActivity(), Constants.REQUEST_CODE_SETTING)
                .setNegativeButton(R.string.permission_cancel, new RetryClickListener(NearbyStoreViewModel.this))
                .show();
    }

    @Override
    public void initEmpty(ViewGroup viewGroup) {
        // The empty view's action goes through onRefresh, so it also resets offset.
        storeAdapter = EmptyViewFactory.storeEmpty(getContext(), new NearbyStoreRefreshAction(this));
        // Binds the empty-state view into the container the base class supplies.
        ViewModelHelper.bind(viewGroup, this, storeAdapter);
    }

    @Override
    public void onLoadMore() {
        // Loads with offset as it stands, unlike onRefresh.
        loadStores();
    }

    @Override
    public void onRefresh() {
        // Refresh resets offset to 0 before loading; load more leaves it unchanged.
        offset = 0;
        loadStores();
    }

    @Override
    public void onViewAttached(View view) {
        // Sets a gray background behind the list, and a transparent 6dp divider separates the
        // items.
        getSwipeRefreshLayout().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_eb));

        getRecyclerViewModel().itemDecoration(
                new ColorDividerDecoration(
                        getContext(),
                        R.color.transparent,
                        R.dimen.dp_6));

        // Hides the loading view, because progress is shown through the swipe layout's refreshing
        // state, which LocationReadyAction turns on.
        getLoadingView().setVisibility(View.GONE);
        // A true signal locates and loads stores; a false signal shows the permission dialog. The
        // subscription is bound to this view model's lifecycle.
        RxBus.getDefault().receiveEvent(Boolean.class, "location_granted_signal")
                .compose(RxVMLifecycle.bindViewModel(this))
                .subscribe(new LocationGrantedAction(this));

        // Runs after the bus subscription exists, so a grant signal sent in response to the
        // request reaches the listener.
        this.checkLocationPermission();
    }
}

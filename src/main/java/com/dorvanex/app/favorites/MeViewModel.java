/*
 * Profile screen list laid out as a three-column grid. It holds the top info card, the order
 * section, a points-market entry, the shortcut menu of OptionItemViewModels and dividers.
 * onViewAttached fills menuItems with three fixed entries and subscribes to the login state;
 * refreshMenu rebuilds the whole adapter around menuItems. loadExtFunction fetches extra entries
 * from the user API, maps them to option items and hands the list to PaddedItemsAction and
 * ItemsRefreshedAction. MenuSpanSizeLookup gives option items one column and all other rows the
 * full width.
 */
package com.dorvanex.app.favorites;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;
import com.dorvanex.app.api.UserApi;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.http.NetworkCheckHelper;
import com.dorvanex.app.manager.CommonUrlCache;
import com.dorvanex.app.manager.EmptyViewFactory;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.view.widget.GridSpacingItemDecoration;
import com.dorvanex.app.viewmodel.list.DividerViewModel;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.RecyclerViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.viewmodel.binding.IncludeHfRecyclerBinding;
import io.galvafen.viewmodel.gallery.HfRecyclerViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

public class MeViewModel extends HfRecyclerViewModel<ActivityInterface<IncludeHfRecyclerBinding>> {

    /**
     * Shortcut entries shown three per row; refreshMenu places them between the fixed rows and the
     * bottom divider.
     */
    List<OptionItemViewModel> menuItems = new ArrayList<>();

    private void subscribeLogin() {
        // Each login-state emission goes to DeleteResultAction while this view model lives; errors
        // are only logged.
        SessionManager.getInstance().loggedInProperty()
                .asObservable()
                .compose(RxVMLifecycle.bindViewModel(MeViewModel.this))
                .doOnNext(new DeleteResultAction(MeViewModel.this))
                .subscribe(Actions.empty(), RxActions.printThrowable(MeViewModel.class.getName() + "_observableLogin"));
    }

    /**
     * Clears the adapter and re-adds every row in a fixed order, so repeated calls never duplicate
     * rows. The top card and order section are new instances on each call.
     */
    final void refreshMenu() {
        getAdapter().clear();
        getAdapter().add(new MeTopInfoViewModel());
        getAdapter().add(new MeOrderViewModel());
        getAdapter().add(new DividerViewModel.DividerBuilder().setHeight(R.dimen.dp_8).build());
        getAdapter().add(new TextItemViewModel(getString(R.string.point_market_order), createRefreshAction()));
        getAdapter().add(new DividerViewModel.DividerBuilder().setHeight(R.dimen.dp_8).build());

        // Added as they stand, so the current size of menuItems decides how many one-column cells
        // follow.
        getAdapter().addAll(menuItems);

        getAdapter().add(new DividerViewModel.DividerBuilder().setHeight(R.dimen.dp_16).build());
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Drops entries from the end until at most three remain. For example, with five items it
     * removes index 4 and then index 3. A list of three or fewer is left unchanged.
     */
    final void trimMenuItems() {
        int pos = menuItems.size() - 1;
        while (menuItems.size() > 3) {
            menuItems.remove(pos--);
        }
    }

    private Action0 createRefreshAction() {
        return new RetryLoadAction(this);
    }

    private Action1<String> createCollectionAction() {
        return new MyCollectionAction(this);
    }

    private Action1<String> createBalanceAction() {
        return new BalanceAction(this);
    }

    private Action1<String> createPointAction() {
        return new PointAction(this);
    }

    final Action1<String> createWebAction() {
        return new NonEmptyWebUrlAction(this);
    }

    /**
     * Each URL emitted by CommonUrlCache opens in the web view screen through WebUrlAction; the
     * subscription ends with this view model, and errors are only logged.
     */
    final void loadPvOrderUrl() {
        CommonUrlCache.getInstance()
                .getSecondUrls()
                .compose(NetworkCheckHelper.networkCheck(null))
                .compose(RxVMLifecycle.bindViewModel(this))
                .doOnNext(new WebUrlAction(this))
                .subscribe(Actions.empty(), RxActions.printThrowable(getClass().getSimpleName() + "_getPVOrderUrl"));
    }

    @Override
    protected RecyclerViewModel<BaseViewModel, ViewDataBinding> createRecyclerViewModel() {
        // Three columns let three option items share a row, and the span lookup makes every other
        // row span all three.
        return super.createRecyclerViewModel().layoutManager(
                new GridLayoutManager(getContext(), 3))
                .itemDecoration(new GridSpacingItemDecoration())
                .spanSizeLookup(new MenuSpanSizeLookup(this));
    }

    public void loadExtFunction() {
        // The request is subscribed on the io scheduler, while ShowContentAction runs at subscribe
        // time on the main thread. Results pass error handling and lifecycle binding; each entry
        // is flattened, mapped to an option item and collected into one list for
        // PaddedItemsAction. The list then switches to the main thread for ItemsRefreshedAction,
        // and the empty-view toggle runs on unsubscribe.
        ApiFactory.createService(UserApi.class)
                .getExtFunctionList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new ShowContentAction(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(new ErrorHandlingTransformer<>())
                .compose(RxVMLifecycle.bindViewModel(this))
                .flatMap(new ExtFunctionsFlattenFunc(this))
                .map(new ToOptionItemFunc(this))
                .toList()
                .doOnNext(new PaddedItemsAction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new ItemsRefreshedAction(this))
                .doOnUnsubscribe(getToggleEmptyViewAction())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribe(Actions.empty(), RxActions.printThrowable(getClass().getSimpleName() + "_getExtFunction"));
    }

    @Override
    public void initEmpty(ViewGroup container) {
        // The empty state is the network-error view, and its retry calls loadExtFunction again
        // through RefreshAction.
        ViewModelHelper.bind(container, this,
                EmptyViewFactory.networkError(getContext(), new RefreshAction(this)));
    }

    @Override
    public void onResume() {
        // Asks the session to refresh user info each time the screen resumes.
        SessionManager.getInstance().refreshUserInfo();
    }


    @Override
    public void onViewAttached(View view) {
        getContentView().setBackgroundColor(getContext().getResources().getColor(R.color.color_eb));
        // Cleared first so that a repeated attach leaves exactly the three built-in entries.
        menuItems.clear();
        menuItems.add(new OptionItemViewModel(getString(R.string.collection), R.drawable.ic_collection, createCollectionAction()));
        menuItems.add(new OptionItemViewModel(getString(R.string.balance), R.drawable.ic_balance, createBalanceAction()));
        menuItems.add(new OptionItemViewModel(getString(R.string.point), R.drawable.ic_point, createPointAction()));
        subscribeLogin();
    }
}

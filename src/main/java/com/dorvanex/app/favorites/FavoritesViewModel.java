/*
 * Drives the favorites screen: a paged, pull-to-refresh list with an edit button in the header and
 * a select-all and delete footer. loadFavorites fetches the page at the current offset and turns
 * each favorite into a FavoriteItemViewModel; onRefresh resets the offset first. Selection flows
 * over the bus. Items announce each change, updateSelectState sums them up for the footer, and a
 * delete signal from the footer runs deleteSelected, whose success leaves edit mode and reloads.
 * The fields editMode, editButton and stateView are shared with the helper actions in this
 * package.
 */
package com.dorvanex.app.favorites;

import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;
import com.dorvanex.app.api.UserApi;
import com.dorvanex.app.event.SelectStateEvent;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.model.FavoriteList;
import com.dorvanex.app.manager.EmptyViewFactory;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.empty.EmptyViewModel;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxLoadingHelper;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.rx.bus.RxBus;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.util.Tasks;
import io.galvafen.viewmodel.binding.IncludeHfSwipeRecyclerBinding;
import io.galvafen.viewmodel.gallery.HfSwipeRecyclerViewModel;
import io.galvafen.viewmodel.gallery.HeaderViewModel;
import io.galvafen.viewmodel.gallery.ItemHeaderViewModel;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public
class FavoritesViewModel
    extends HfSwipeRecyclerViewModel<ActivityInterface<IncludeHfSwipeRecyclerBinding>> {

  /**
   * Read and flipped by EditToggleAction and reset by DeleteSuccessAction. It decides the button
   * label and whether the footer is visible.
   */
  boolean editMode = false;
  /**
   * Built in initHeader. The toggle and delete-success actions change its text, so they rely on
   * the header being built first.
   */
  ItemHeaderViewModel editButton;

  /**
   * Built in initEmpty. LoadedAction shows it and LoadErrorAction hides it when the list is empty.
   */
  EmptyViewModel stateView;

  private UserApi api = ApiFactory.createService(UserApi.class);

  /**
   * Fetches the page at offset behind the login wrapper. On the io scheduler it splits the
   * response into favorites, wraps each as an item and gathers them into one list. Back on the
   * main thread, LoadedAction runs and the list goes to getResultSubscriber. Errors run
   * LoadErrorAction and are logged. FinishRefreshAction runs when the chain unsubscribes, so the
   * spinner stops once the load ends.
   */
  final void loadFavorites() {
    SessionManager.getInstance()
        .withLogin(api.getFavList(offset))
        .compose(new ErrorHandlingTransformer<FavoriteList>())
        .compose(RxVMLifecycle.<FavoriteList>bindViewModel(this))
        .observeOn(Schedulers.io())
        .flatMap(new FavoritesFlattenFunc(this))
        .map(new ToFavoriteItemFunc(this))
        .toList()
        .unsubscribeOn(AndroidSchedulers.mainThread())
        .doOnUnsubscribe(new FinishRefreshAction(this))
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(new LoadedAction(this))
        .doOnError(new LoadErrorAction(this))
        .subscribe(
            getResultSubscriber(),
            RxActions.printThrowable(getClass().getSimpleName() + "_getFavList")
        );
  }

  /**
   * Sends the checked goods ids to the server. A "deleting" dialog shows on subscribe and a
   * success message on the result. The 400 ms delay keeps that message in view before the dialog
   * is hidden and DeleteSuccessAction reloads. It needs at least one checked item, because
   * selectedIds trims a trailing comma.
   */
  final void deleteSelected() {
    SessionManager.getInstance()
        .withLogin(api.delFavorite(selectedIds()))
        .compose(new ErrorHandlingTransformer<FavoriteList>())
        .compose(RxVMLifecycle.<FavoriteList>bindViewModel(this))
        .doOnSubscribe(RxLoadingHelper.showLoadingAction0(getContext(), getString(R.string.delete_ing)))
        .doOnNext(RxLoadingHelper.showLoadingAction1(getContext(), getString(R.string.delete_success)))
        .delay(400, TimeUnit.MILLISECONDS)
        .doOnUnsubscribe(RxLoadingHelper.hideLoadingAction0())
        .unsubscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new DeleteSuccessAction(this),
            RxActions.printThrowable(getClass().getSimpleName() + "_deleteFavorite")
        );
  }

  /**
   * Joins the goods ids of the checked items with commas. For example, checked ids 12 and 34 build
   * "12,34," which is cut to "12,34". With nothing checked the builder is empty, and substring(0,
   * -1) throws StringIndexOutOfBoundsException.
   */
  private String selectedIds() {
    StringBuilder builder = new StringBuilder();
    // The cast relies on every adapter entry being a FavoriteItemViewModel; an entry of any other
    // type would fail here.
    for (FavoriteItemViewModel item : (Iterable<FavoriteItemViewModel>) getAdapter()) {
      if (item.isChecked()) {
        builder.append(item.getFavorite().getGoodsId()).append(",");
      }
    }
    return builder.substring(0, builder.length() - 1);
  }

  /**
   * Counts the checked items and broadcasts a state code to the footer. With 5 items, 0 checked
   * gives 1, 5 checked gives 0 and 3 checked gives 2. An empty adapter gives count 0 and so state
   * 1, because the none-checked test comes first.
   */
  final void updateSelectState() {
    int count = 0;
    for (FavoriteItemViewModel item : (Iterable<FavoriteItemViewModel>) getAdapter()) {
      count += item.isChecked() ? 1 : 0;
    }
    // 0: all selected, 1: none selected, 2: some selected
    int state;
    if (count == 0) {
      state = 1;
    } else if (count == getAdapter().size()) {
      state = 0;
    } else {
      state = 2;
    }
    RxBus.getDefault().send(new SelectStateEvent(state), "select_state_signal");
  }

  @Override
  public void initHeader(ViewGroup header) {
    // Kept in a field so that edit toggling and delete success can relabel it later.
    editButton = new ItemHeaderViewModel()
        .setText(getString(R.string.edit))
        .setPaddingRes(R.dimen.dp_10)
        .setClickable(true)
        .setTextColorRes(R.color.white)
        .setClickAction(new EditToggleAction(this));
    ViewModelHelper.bind(
        header,
        new HeaderViewModel.Builder()
            .left(new ItemHeaderViewModel.BackItem(getView().getActivity()))
            .center(new ItemHeaderViewModel.TitleItem(getString(R.string.my_collection)))
            .right(editButton)
            .build()
    );
  }

  @Override
  public void initFooter(ViewGroup footer) {
    // The footer holding select-all and delete stays hidden until edit mode is entered.
    getFooterContainer().setVisibility(View.GONE);
    ViewModelHelper.bind(footer, new MyCollectionFooterViewModel());
  }

  @Override
  public void initEmpty(ViewGroup loading) {
    // The empty view's action reruns onRefresh, which reloads from the first page.
    stateView = EmptyViewFactory.collectionEmpty(
        getContext(),
        new PullRefreshAction(this)
    );
    ViewModelHelper.bind(loading, this, stateView);
  }

  @Override
  public void onLoadMore() {
    // Loads at the current offset without resetting it, unlike onRefresh.
    loadFavorites();
  }

  @Override
  public void onRefresh() {
    // Reset before loading so that the first page is requested.
    offset = 0;
    loadFavorites();
  }

  @Override
  public void onViewAttached(View view) {
    getLoadingView().setVisibility(View.GONE);
    getSwipeRefreshLayout().setBackgroundResource(R.color.color_eb);
    setEmptyFlag(false);
    // Subscriptions bound to this view model: select-all from the footer checkbox, single changes
    // from items, and delete from the footer button.
    RxBus.getDefault().receiveEvent(Boolean.class, "select_all_signal")
        .compose(RxVMLifecycle.bindViewModel(this))
        .subscribe(new SelectAllAction(this));

    RxBus.getDefault().receiveEvent(Boolean.class, "select_single_signal")
        .compose(RxVMLifecycle.bindViewModel(this))
        .subscribe(new SelectSingleAction(this));

    RxBus.getDefault().receiveEvent(Boolean.class, "delete_signal")
        .compose(RxVMLifecycle.bindViewModel(this))
        .subscribe(new DeleteSignalAction(this));

    // The spinner shows at once, and DelayedRefreshTask starts the first load 500 ms later through
    // the handler.
    getSwipeRefreshLayout().setRefreshing(true);
    Tasks.handler().postDelayed(new DelayedRefreshTask(this), 500);
  }
}

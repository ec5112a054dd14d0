/*
 * Drives the balance history screen: a paged, pull-to-refresh list of money entries grouped under
 * month headers. loadMoneyLog fetches the page at the current offset and hands it to
 * MoneyListCallback. appendMoneyItems adds rows and opens a new header whenever the month changes.
 * lastDate carries the month of the last header across pages, so it has to be cleared together
 * with the offset on refresh.
 */
package com.dorvanex.app.favorites;

import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;
import com.dorvanex.app.api.UserApi;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.model.Money;
import com.dorvanex.app.model.MoneyList;
import com.dorvanex.app.manager.AppUtils;
import com.dorvanex.app.manager.EmptyViewFactory;
import com.dorvanex.app.manager.MessageViewFactory;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.empty.EmptyViewModel;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.util.Tasks;
import io.galvafen.viewmodel.binding.IncludeHfSwipeRecyclerBinding;
import io.galvafen.viewmodel.gallery.HfSwipeRecyclerViewModel;
import io.galvafen.viewmodel.gallery.HeaderViewModel;
import io.galvafen.viewmodel.gallery.ItemHeaderViewModel;
import io.galvafen.viewmodel.gallery.ItemTextViewModel;

import java.util.Calendar;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;

public
class MoneyLogViewModel
    extends HfSwipeRecyclerViewModel<ActivityInterface<IncludeHfSwipeRecyclerBinding>> {

  /**
   * Empty view built in initEmpty; its action is ReloadAction.
   */
  EmptyViewModel loadingState;

  private UserApi api = ApiFactory.createService(UserApi.class);
  /**
   * Month of the latest header added; null means the next entry starts with a header. It survives
   * load-more, so a month that spans two pages still gets only one header.
   */
  private Calendar lastDate;

  /**
   * Header row with the label AppUtils formats for the given calendar, padded by 10dp on every
   * side.
   */
  private ItemTextViewModel createHeaderItem(Calendar calendar) {
    String label = AppUtils.formatDateLabel(calendar);
    return new ItemTextViewModel.Builder()
        .text(label)
        .paddingLeft(R.dimen.dp_10)
        .paddingTop(R.dimen.dp_10)
        .paddingRight(R.dimen.dp_10)
        .paddingBottom(R.dimen.dp_10)
        .textColorRes(R.color.font_33)
        .build();
  }

  /**
   * Appends the entries in the given order. A header goes before the first entry and before each
   * entry whose year or month differs from lastDate. For example, entries in months 3, 3, 2 give
   * header, row, row, header, row. A single range notification covers everything added.
   */
  void appendMoneyItems(List<Money> moneyList) {
    // Start index for the one range notification sent after the loop.
    int startPosition = getAdapter().getItemCount();
    for (Money money : moneyList) {
      // A new Calendar for each entry, because lastDate may go on referencing it.
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(money.getTime());
      if (lastDate == null) {
        // add header
        lastDate = calendar;
        getAdapter().add(createHeaderItem(calendar));
      } else {
        int year0 = lastDate.get(Calendar.YEAR);
        int month0 = lastDate.get(Calendar.MONTH);
        int year1 = calendar.get(Calendar.YEAR);
        int month1 = calendar.get(Calendar.MONTH);
        // Comparing the year as well keeps the same month of different years under separate
        // headers.
        if (year0 != year1 || month0 != month1) {
          getAdapter().add(createHeaderItem(calendar));
          lastDate = calendar;
        }
      }
      getAdapter().add(new BalanceViewModel(money));
    }
    // For example, a start of 10 and three entries that bring one new header give
    // notifyItemRangeInserted(10, 4).
    getAdapter().notifyItemRangeInserted(
        startPosition, getAdapter().getItemCount() - startPosition
    );
  }

  /**
   * Fetches the page at offset behind the login wrapper. Results and errors are handled by the
   * doOn callbacks on the main thread, so the subscriber's next action is empty and its error
   * action only logs. MoneyLogFinishRefreshAction runs when the chain unsubscribes.
   */
  private void loadMoneyLog() {
    SessionManager.getInstance()
        .withLogin(api.getMoneyLog(offset))
        .compose(new ErrorHandlingTransformer<MoneyList>())
        .compose(RxVMLifecycle.<MoneyList>bindViewModel(this))
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(new MoneyListCallback(this))
        .doOnError(new MoneyLogLoadErrorAction(this))
        .unsubscribeOn(AndroidSchedulers.mainThread())
        .doOnUnsubscribe(new MoneyLogFinishRefreshAction(this))
        .subscribe(
            Actions.empty(),
            RxActions.printThrowable(getClass().getSimpleName() + "_getMoneyLog")
        );
  }

  @Override
  public void initHeader(ViewGroup header) {
    // The right slot holds the message entry view built by MessageViewFactory.
    ViewModelHelper.bind(
        header,
        this,
        new HeaderViewModel.Builder()
            .left(new ItemHeaderViewModel.BackItem(getView().getActivity()))
            .center(new ItemHeaderViewModel.TitleItem(getString(R.string.balance_detail)))
            .right(MessageViewFactory.createMessageView(getContext(), this))
            .build()
    );
  }

  @Override
  public void initEmpty(ViewGroup loading) {
    loadingState = EmptyViewFactory.balanceEmpty(
        getContext(),
        new ReloadAction(this)
    );
    ViewModelHelper.bind(loading, this, loadingState);
  }

  @Override
  public void onLoadMore() {
    // Keeps offset and lastDate, so the next page continues the current month grouping.
    loadMoneyLog();
  }

  @Override
  public void onRefresh() {
    // Offset and lastDate are reset together. Clearing lastDate makes the first reloaded entry
    // start under a header.
    offset = 0;
    lastDate = null;
    loadMoneyLog();
  }

  @Override
  public void onViewAttached(View view) {
    getLoadingView().setVisibility(View.GONE);
    getSwipeRefreshLayout().setBackgroundResource(R.color.color_eb);
    // The spinner shows at once, and ReloadTask starts the first load 500 ms later.
    getSwipeRefreshLayout().setRefreshing(true);
    Tasks.handler().postDelayed(new ReloadTask(this), 500);
  }
}

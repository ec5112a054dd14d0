package com.dorvanex.app.favorites;

import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;
import com.dorvanex.app.api.UserApi;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.model.Money;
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

import java.util.Calendar;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;

public
class MoneyLogViewModel
    extends io.galvafen.viewmodel.a.h<ActivityInterface<io.galvafen.viewmodel.c.g>> {

  EmptyViewModel loadingState;

  private UserApi api = ApiFactory.createService(UserApi.class);
  private Calendar lastDate;

  /**
   * Builds the month header row from the shared date label format.
   */
  private io.galvafen.viewmodel.a.ac createHeaderItem(Calendar calendar) {
    String label = AppUtils.formatDateLabel(calendar);
    return new io.galvafen.viewmodel.a.ac.a()
        .a(label)
        .f(R.dimen.dp_10)
        .g(R.dimen.dp_10)
        .h(R.dimen.dp_10)
        .i(R.dimen.dp_10)
        .d(R.color.font_33)
        .a();
  }

  /**
   * lastDate carries over between pages, so a page that goes on in the same month adds no new
   * header.
   */
  private void appendMoneyItems(List<Money> moneyList) {
    int startPosition = i().getItemCount();
    for (Money money : moneyList) {
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(money.getTime());
      // The first entry after a refresh always gets a header.
      if (lastDate == null) {
        // add header
        lastDate = calendar;
        i().add(createHeaderItem(calendar));
        i().notifyItemInserted(i().size());
      } else {
        int year0 = lastDate.get(Calendar.YEAR);
        int month0 = lastDate.get(Calendar.MONTH);
        int year1 = calendar.get(Calendar.YEAR);
        int month1 = calendar.get(Calendar.MONTH);
        // Year and month are both compared. Two entries in one month and a third in the month
        // before give header, row, row, header, row.
        if (year0 != year1 || month0 != month1) {
          i().add(createHeaderItem(calendar));
          i().notifyItemInserted(i().size());
          lastDate = calendar;
        }
      }
      i().add(new BalanceViewModel(money));
    }
    i().notifyItemRangeInserted(
        startPosition, i().getItemCount() - startPosition
    );
  }

  private void loadMoneyLog() {
    SessionManager.getInstance()
        .withLogin(api.getMoneyLog(a_4))
        .compose(new ErrorHandlingTransformer<List<Money>>())
        .compose(RxVMLifecycle.<List<Money>>bindViewModel(this))
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(new MoneyListCallback(this))
        .doOnError(new MoneyLogErrorAction(this))
        .unsubscribeOn(AndroidSchedulers.mainThread())
        .doOnUnsubscribe(new MoneyLogFinishRefreshAction(this))
        .subscribe(
            Actions.empty(),
            RxActions.printThrowable(getClass().getSimpleName() + "_getMoneyLog")
        );
  }

  @Override
  public void a(ViewGroup header) {
    ViewModelHelper.bind(
        header,
        this,
        new io.galvafen.viewmodel.a.t.a()
            .a(new io.galvafen.viewmodel.a.l.a(getView().getActivity()))
            .c(new io.galvafen.viewmodel.a.l.c(getString(R.string.balance_detail)))
            .b(MessageViewFactory.createMessageView(getContext(), this))
            .a()
    );
  }

  @Override
  public void c(ViewGroup loading) {
    loadingState = EmptyViewFactory.balanceEmpty(
        getContext(),
        new ReloadAction(this)
    );
    ViewModelHelper.bind(loading, this, loadingState);
  }

  @Override
  public void onLoadMore() {
    loadMoneyLog();
  }

  @Override
  public void onRefresh() {
    a_4 = 0;
    // Cleared so that the reloaded first page starts with a header again.
    lastDate = null;
    loadMoneyLog();
  }

  @Override
  public void onViewAttached(View view) {
    q().setVisibility(View.GONE);
    h().setBackgroundResource(R.color.color_eb);
    // The refresh indicator is set now for the first load, which ReloadTask runs 500 ms later.
    h().setRefreshing(true);
    Tasks.handler().postDelayed(new ReloadTask(this), 500);
  }
}

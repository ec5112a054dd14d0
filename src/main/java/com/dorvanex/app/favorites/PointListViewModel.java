/*
 * Shows the user's point log as a paged swipe-refresh list grouped by month. onViewAttached shows
 * the spinner and posts PointListDelayedRefreshTask, which calls onRefresh. Both onRefresh and
 * onLoadMore go through loadPoints, whose pages reach LoadSuccessAction and then addPoints. The
 * inherited offset and lastDate are the paging state these pieces share: offset counts loaded
 * points and lastDate marks the month of the last header. onRefresh resets both before it loads.
 */
package com.dorvanex.app.favorites;

import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;
import com.dorvanex.app.api.UserApi;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.manager.AppUtils;
import com.dorvanex.app.manager.EmptyViewFactory;
import com.dorvanex.app.manager.MessageViewFactory;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.model.Point;
import com.dorvanex.app.model.PointList;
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

public class PointListViewModel extends HfSwipeRecyclerViewModel<ActivityInterface<IncludeHfSwipeRecyclerBinding>> {
    /**
     * Created at field initialization, once per view model instance.
     */
    private UserApi apiService = ApiFactory.createService(UserApi.class);
    /**
     * Package-private so LoadSuccessAction and PointListLoadErrorAction can change its visibility;
     * it stays null until initEmpty runs.
     */
    EmptyViewModel emptyViewModel;
    /**
     * Calendar of the point that last opened a month header; null means the next point always gets
     * a header.
     */
    private Calendar lastDate;

    @Override
    public void initHeader(ViewGroup viewGroup) {
        // The header has a back item, the point-detail title and a message view on the right.
        ViewModelHelper.bind(viewGroup, this, new HeaderViewModel.Builder()
                .left(new ItemHeaderViewModel.BackItem(getView().getActivity()))
                .center(new ItemHeaderViewModel.TitleItem(getString(R.string.point_detail)))
                .right(MessageViewFactory.createMessageView(getContext(), this))
                .build());
    }

    private ItemTextViewModel createDateHeader(Calendar calendar) {
        // The header text comes from AppUtils.formatDateLabel, with 10dp padding on every side.
        String dateLabel = AppUtils.formatDateLabel(calendar);
        return new ItemTextViewModel.Builder()
                .text(dateLabel)
                .paddingLeft(R.dimen.dp_10)
                .paddingTop(R.dimen.dp_10)
                .paddingRight(R.dimen.dp_10)
                .paddingBottom(R.dimen.dp_10)
                .textColorRes(R.color.font_33)
                .build();
    }

    @Override
    public void initEmpty(ViewGroup parent) {
        // The factory receives PointListRefreshAction as the empty view's action.
        emptyViewModel = EmptyViewFactory.pointEmpty(getContext(), new PointListRefreshAction(this));
        ViewModelHelper.bind(parent, this, emptyViewModel);
    }

    void addPoints(List<Point> points) {
        // Read before anything is added, so the insert notification covers exactly the rows this
        // call adds.
        int insertPosition = getAdapter().getItemCount();

        for (Point point : points) {
            // A new Calendar is made for each point because lastDate may keep a reference to it.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(point.getTime());
            if (lastDate == null) {
                lastDate = calendar;
                getAdapter().add(createDateHeader(calendar));
            } else {
                int lastYear = lastDate.get(Calendar.YEAR);
                int lastMonth = lastDate.get(Calendar.MONTH);

                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);

                // Only year and month are compared, and only against the last header. Two points
                // in one month share a header, a point in the next month gets a new one, and
                // months A, B, A in that order give three headers.
                if (lastYear != year || lastMonth != month) {
                    getAdapter().add(createDateHeader(calendar));
                    lastDate = calendar;
                }
            }

            getAdapter().add(new PointItemViewModel(point));
        }

        // Example: the adapter held 12 items and this batch added 2 headers and 20 points, so the
        // range starts at 12 with a count of 22.
        getAdapter().notifyItemRangeInserted(insertPosition, getAdapter().getItemCount() - insertPosition);
    }

    private void loadPoints() {
        // offset goes out as the request argument. Errors reach PointListLoadErrorAction before being logged,
        // and PointListFinishRefreshAction runs on any termination.
        SessionManager.getInstance().withLogin(apiService.getPointLog(offset)).compose(new ErrorHandlingTransformer<PointList>())
                .compose(RxVMLifecycle.<PointList>bindViewModel(PointListViewModel.this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new LoadSuccessAction(this))
                .doOnError(new PointListLoadErrorAction(this))
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(new PointListFinishRefreshAction(this))
                .subscribe(Actions.empty(), RxActions.printThrowable(getClass().getSimpleName() + "_getPointLog"));
    }

    @Override
    public void onLoadMore() {
        // Loads the next page from the current offset, without resetting lastDate.
        loadPoints();
    }

    @Override
    public void onRefresh() {
        // With offset at 0, LoadSuccessAction clears the list before adding the next batch.
        offset = 0;
        // the list is rebuilt, so the first loaded month needs its header again
        lastDate = null;
        loadPoints();
    }

    @Override
    public void onViewAttached(View view) {
        // The default loading view is hidden and the swipe spinner shown at once; the load itself
        // starts 500 ms later from the posted task.
        getLoadingView().setVisibility(View.GONE);
        getSwipeRefreshLayout().setBackgroundResource(R.color.color_eb);
        getSwipeRefreshLayout().setRefreshing(true);
        Tasks.handler().postDelayed(new PointListDelayedRefreshTask(this), 500);
    }
}

/*
 * Shows system messages in a swipe-refresh list with a back header and a retry empty view.
 * Attaching starts a refresh. onRefresh resets the inherited offset to 0 while onLoadMore keeps
 * it, and both go through loadMessages. loadMessages sends the request through SessionManager's
 * withLogin and turns each page into rows. The base class's result subscriber, refresh-complete
 * action and empty-view action consume the outcome, so offset is state shared with that class.
 */
package com.dorvanex.app.home;

import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;
import com.dorvanex.app.api.MessageApi;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.manager.EmptyViewFactory;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.model.MsgList;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.viewmodel.binding.IncludeHfSwipeRecyclerBinding;
import io.galvafen.viewmodel.gallery.HeaderViewModel;
import io.galvafen.viewmodel.gallery.HfSwipeRecyclerViewModel;
import io.galvafen.viewmodel.gallery.ItemHeaderViewModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * System message list, paged with pull to refresh and load more; a tap opens the message link.
 */
public class SystemMsgViewModel extends HfSwipeRecyclerViewModel<ActivityInterface<IncludeHfSwipeRecyclerBinding>> {

    /**
     * One service instance reused for every page request.
     */
    private MessageApi messageApi = ApiFactory.createService(MessageApi.class);

    @Override
    public void initHeader(ViewGroup header) {
        ViewModelHelper.bind(header, this, new HeaderViewModel.Builder()
                .left(new ItemHeaderViewModel.BackItem(getView().getActivity()))
                .center(new ItemHeaderViewModel.TitleItem(getString(R.string.msg_system)))
                .build());
    }

    @Override
    public void initEmpty(ViewGroup empty) {
        // The empty view's retry calls onRefresh through MsgRefreshAction, so it starts again from
        // offset 0.
        ViewModelHelper.bind(empty, this, EmptyViewFactory.notifyEmpty(getContext(), new MsgRefreshAction(this)));
    }

    @Override
    public void onViewAttached(View view) {
        // The swipe spinner turned on below is the indicator for the first load, so the loading
        // view is hidden.
        getLoadingView().setVisibility(View.GONE);
        getContentView().setBackgroundResource(R.color.color_eb);
        // Shows the spinner for the load that onRefresh starts on the next line.
        getSwipeRefreshLayout().setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // offset 0 makes the result subscriber replace the list with the first page.
        offset = 0;
        loadMessages();
    }

    @Override
    public void onLoadMore() {
        // offset is not reset here, so the request uses its current value.
        loadMessages();
    }

    private void loadMessages() {
        // Pages are turned into rows on the io scheduler, collected into one list and delivered on
        // the main thread. Unsubscription also runs on the main thread, where the base class's
        // refresh-complete and empty-view actions run in that order. Errors are only printed under
        // the _getSysMsgList tag.
        SessionManager.getInstance().withLogin(messageApi.getSysMsgList(offset))
                .compose(new ErrorHandlingTransformer<MsgList>())
                .compose(RxVMLifecycle.<MsgList>bindViewModel(this))
                .observeOn(Schedulers.io())
                .flatMap(new MsgListFlatMapFunc(this))
                .map(new MsgToItemFunc(this))
                .toList()
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(getRefreshCompleteAction())
                .doOnUnsubscribe(getToggleEmptyViewAction())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getResultSubscriber(), RxActions.printThrowable(getClass().getSimpleName() + "_getSysMsgList"));
    }
}

package com.dorvanex.app.gooddetail;

import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;
import com.dorvanex.app.api.GoodsApi;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.manager.MessageViewFactory;
import com.dorvanex.app.manager.SessionManager;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.util.Tasks;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Paged comment list for one good. a_4 counts the comments already loaded and is passed to
 * getComments.
 */
public class CommentListViewModel extends io.galvafen.viewmodel.a.h<ActivityInterface<io.galvafen.viewmodel.c.g>> {
    private GoodsApi api = ApiFactory.createService(GoodsApi.class);
    private String goodId;

    public CommentListViewModel(String goodId) {
        this.goodId = goodId;
    }

    @Override
    public void a(ViewGroup viewGroup) {
        ViewModelHelper.bind(viewGroup, this, new io.galvafen.viewmodel.a.t.a()
                .a(new io.galvafen.viewmodel.a.l.a(getView().getActivity()))
                .c(new io.galvafen.viewmodel.a.l.c(getString(R.string.good_comment)))
                .b(MessageViewFactory.createMessageView(getContext(), this))
                .a());
    }

    @Override
    public void onLoadMore() {
        loadComments();
    }

    @Override
    public void onRefresh() {
        // Resetting a_4 to 0 makes CommentHeaderObserver clear the list and add the rating header
        // for this response.
        a_4 = 0;
        loadComments();
    }

    @Override
    public void onViewAttached(View view) {
        q().setVisibility(View.GONE);
        g().setBackgroundResource(R.color.white);
        // The refresh indicator shows at once, but the first load only starts 500 ms later through
        // RefreshRunnable.
        h().setRefreshing(true);
        Tasks.handler().postDelayed(new RefreshRunnable(this), 500);
    }

    private void loadComments() {
        // Goes through SessionManager.withLogin. The header step runs before the switch to io.
        // Each page is split into comments, mapped to rows on io and gathered by toList into one
        // list, which CommentPageObserver gets on the main thread. Errors are only logged.
        SessionManager.getInstance()
                .withLogin(api.getComments(goodId, a_4))
                .compose(new ErrorHandlingTransformer<>())
                .compose(RxVMLifecycle.bindViewModel(this))
                .doOnNext(new CommentHeaderObserver(this))
                .observeOn(Schedulers.io())
                .flatMap(new CommentListToCommentsFunc(this))
                .map(new CommentToItemFunc(this))
                .toList()
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(e())
                .doOnUnsubscribe(d())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommentPageObserver(this), RxActions.printThrowable(getClass().getSimpleName() + "_" + "getCommentList"));
    }
}

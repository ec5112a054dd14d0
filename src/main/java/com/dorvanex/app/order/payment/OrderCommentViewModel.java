/*
 * Drives the comment page. On attach it reads the order id and the goods list from the launching
 * intent and adds one OrderCommentItemViewModel per good. The footer's submit button runs
 * CommentSubmitAction, which gathers each row's CommentItem and calls submitComments. That method
 * serialises the array to JSON and posts it for the order through a logged-in request; on success
 * CommentSubmitSuccessAction closes the page with an OK result.
 */
package com.dorvanex.app.order.payment;

import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;
import com.dorvanex.app.api.OrderApi;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.manager.MessageViewFactory;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.model.CommentItem;
import com.dorvanex.app.model.OrderGood;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxLoadingHelper;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.util.gson.Gsons;
import io.galvafen.viewmodel.binding.IncludeHfRecyclerBinding;
import io.galvafen.viewmodel.gallery.HfRecyclerViewModel;
import io.galvafen.viewmodel.gallery.HeaderViewModel;
import io.galvafen.viewmodel.gallery.ItemHeaderViewModel;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * 评论页ViewModel
 */

public class OrderCommentViewModel extends HfRecyclerViewModel<ActivityInterface<IncludeHfRecyclerBinding>> {

    private OrderApi api = ApiFactory.createService(OrderApi.class);
    private String orderId;
    private ArrayList<OrderGood> goods;

    void submitComments(CommentItem[] comments) {
        String json = Gsons.toJson(comments);
        // The request shows a loading dialog on subscribe and hides it on unsubscribe, is bound to
        // this view model's lifecycle, and delivers its result on the main thread after a 400 ms
        // delay; errors are only printed, so the page stays open.
        SessionManager.getInstance().withLogin(api.addComment(orderId, json))
                .compose(new ErrorHandlingTransformer<>())
                .compose(RxVMLifecycle.bindViewModel(this))
                .doOnSubscribe(RxLoadingHelper.showLoadingAction0(getContext(), getString(R.string.order_publishing_comments)))
                .delay(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(RxLoadingHelper.hideLoadingAction0())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommentSubmitSuccessAction(this), RxActions.printThrowable(getClass().getSimpleName() + "_addComments"));
    }

    private Action0 createSubmitAction() {
        return new CommentSubmitAction(this);
    }

    /**
     * 设置Header
     * @param container HeaderView
     */
    @Override
    public void initHeader(ViewGroup container) {
        ViewModelHelper.bind(container, this, new HeaderViewModel.Builder()
                .left(new ItemHeaderViewModel.BackItem(getView().getActivity()))
                .center(new ItemHeaderViewModel.TitleItem(getString(R.string.order_comment)))
                .right(MessageViewFactory.createMessageView(getContext(), this))
                .build());
    }

    /**
     * 设置Footer
     * @param root FooterView
     */
    @Override
    public void initFooter(ViewGroup root) {
        ViewModelHelper.bind(root, this, new OrderCommentFooterViewModel(createSubmitAction()));
    }

    @Override
    public void onViewAttached(View view) {
        // The page has no initial load, so the loading view is hidden straight away.
        getLoadingView().setVisibility(View.GONE);
        orderId = getView().getActivity().getIntent().getStringExtra("extra_order_id");
        // Requires the goods list extra; without it goods is null and the loop below throws
        // NullPointerException.
        goods = (ArrayList<OrderGood>) getView().getActivity().getIntent().getSerializableExtra("extra_order_good_list");
        for (OrderGood orderGood : goods) {
            getAdapter().add(new OrderCommentItemViewModel(orderGood));
        }
        // The items are added first and the whole range is announced once, starting at position 0,
        // which relies on the adapter being empty on attach.
        getAdapter().notifyItemRangeInserted(0, getAdapter().size());
    }
}

/*
 * Backs the screen where a user rates a store and writes a comment about it. The constructor wraps
 * the given StoreDetail into a display model, and onViewAttached fills the title bar.
 * submitComment reads the bound text and the rating bar and posts them through ShopApi. On success
 * it hands off to PublishCommentSuccessAction, which closes the screen with RESULT_OK. A loading
 * indicator shows while the request runs and hides when the subscription ends.
 */
package com.dorvanex.app.store.detail;

import android.databinding.ObservableField;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.api.ShopApi;
import com.dorvanex.app.binding.ActivityAddStoreCommentBinding;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.manager.MessageViewFactory;
import com.dorvanex.app.model.StoreDetail;
import com.dorvanex.app.itemview.StoreDetailView;
import com.dorvanex.app.itemview.impl.StoreDetailViewImpl;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxLoadingHelper;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.util.Strings;
import io.galvafen.viewmodel.gallery.HeaderViewModel;
import io.galvafen.viewmodel.gallery.ItemHeaderViewModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;

public class AddStoreCommentViewModel extends BaseViewModel<ActivityInterface<ActivityAddStoreCommentBinding>> {
  /**
   * Comment text exposed to the layout through getContent; submitComment reads it when it sends.
   */
  private ObservableField<String>    content       = new ObservableField<>();

  /**
   * Built once from the StoreDetail; its id is the store id sent with the comment.
   */
  private StoreDetailView            storeViewModel;

  public AddStoreCommentViewModel(StoreDetail storeDetail) {
    storeViewModel = new StoreDetailViewImpl.Builder()
        .bind(storeDetail)
        .build();
  }

  @Override
  public int getItemLayoutId() {
    return R.layout.activity_add_store_comment;
  }

  @Override public void onViewAttached(View view) {
    bindView();
  }

  public void submitComment() {
    // An empty comment returns silently, with no request and no message.
    if (Strings.isEmpty(content.get())) return;

    ShopApi api = ApiFactory.createService(ShopApi.class);
    // The rating is rounded to an int, so a bar at 3.5 sends 4 and one at 2.4 sends 2. The id
    // value is cast to String. The loading dialog opens on subscribe and closes on unsubscribe,
    // which RxJava 1 reaches after either success or error. Errors are only printed.
    api.addShopComment((String)storeViewModel.getId().getValue(), content.get(), Math.round(getView().getBinding().ratingBar.getRating()))
        .compose(new ErrorHandlingTransformer<>())
        .doOnSubscribe(RxLoadingHelper.showLoadingAction0(getContext(),   getString(R.string.order_publishing_comments)))
        .subscribeOn(AndroidSchedulers.mainThread())
        .compose(RxVMLifecycle.bindViewModel(this))
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(new PublishCommentSuccessAction(this))
        .doOnUnsubscribe(RxLoadingHelper.hideLoadingAction0())
        .unsubscribeOn(AndroidSchedulers.mainThread())
        .subscribe(Actions.empty(), RxActions.printThrowable(AddStoreCommentViewModel.class.getName()+"_onSubmit"));
  }

  /**
   * Fills the included header with a back button, the comment title and the message view, bound to
   * this view model.
   */
  private void bindView() {
    HeaderViewModel headerViewModel = new HeaderViewModel.Builder()
        .left(new ItemHeaderViewModel.BackItem(getView().getActivity()))
        .center(new ItemHeaderViewModel.TitleItem(getString(R.string.comment_store)))
        .right(MessageViewFactory.createMessageView(getContext(), this))
        .build();

    ViewModelHelper.bind(getView().getBinding().includeHeader, this, headerViewModel);
  }

    public ObservableField<String> getContent() {
        return content;
    }

    public StoreDetailView getStoreViewModel() {
        return storeViewModel;
    }
}

/*
 * Loads one store's detail and lays it out as a single recycler list of section view models.
 * onViewAttached starts loadDetail, and StoreDetailLoadAction passes the result to bindDetail,
 * which rebuilds the adapter from scratch. loadDetail is also reached through
 * ReloadStoreDetailAction, wired to the network-error empty view. It is reached as well through
 * RetryLoadAction, which the comment section receives so a new comment can reload the page. A
 * loading indicator covers each request, and the empty view is toggled when the request ends.
 */
package com.dorvanex.app.store.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorvanex.app.R;
import com.dorvanex.app.api.ShopApi;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.manager.EmptyViewFactory;
import com.dorvanex.app.manager.MessageViewFactory;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.model.StoreDetail;
import com.dorvanex.app.model.StoreProduct;
import com.dorvanex.app.viewmodel.list.DividerViewModel;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxLoadingHelper;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.util.Collections;
import io.galvafen.viewmodel.binding.IncludeHfRecyclerBinding;
import io.galvafen.viewmodel.gallery.HeaderViewModel;
import io.galvafen.viewmodel.gallery.HfRecyclerViewModel;
import io.galvafen.viewmodel.gallery.ItemHeaderViewModel;
import io.galvafen.viewmodel.gallery.ItemImageViewModel;
import io.galvafen.viewmodel.gallery.ItemTextViewModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class StoreDetailViewModel extends HfRecyclerViewModel<ActivityInterface<IncludeHfRecyclerBinding>> {
  /**
   * Store id sent with every detail request.
   */
  private String storeId;

  public StoreDetailViewModel(String storeId) {
    this.storeId = storeId;
  }

  @Override
  public void initHeader(ViewGroup header) {
    HeaderViewModel headerViewModel = new HeaderViewModel.Builder()
        .left(new ItemHeaderViewModel.BackItem(getView().getActivity()))
        .center(new ItemHeaderViewModel.TitleItem(getString(R.string.store_detail)))
        .right(MessageViewFactory.createMessageView(getContext(), this))
        .build();

    ViewModelHelper.bind(header, this, headerViewModel);
  }

  @Override
  public void initEmpty(ViewGroup empty) {
    // The network-error view runs ReloadStoreDetailAction, which calls loadDetail again.
    ViewModelHelper.bind(empty, this, EmptyViewFactory.networkError(getContext(), new ReloadStoreDetailAction(this)));
  }

  @Override public void onViewAttached(View view) {
    // The footer container is hidden; this list has no load-more step.
    getFooterContainer().setVisibility(View.GONE);
    getRecyclerView().setBackgroundResource(R.color.color_eb);

    loadDetail();
  }

  /**
   * Package-private, which lets ReloadStoreDetailAction and RetryLoadAction call it. Each call
   * sends a new request. The dialog shows on subscribe; on unsubscribe, after success or error, it
   * is hidden and the empty view is toggled. Failures are only printed.
   */
  final void loadDetail() {
    SessionManager.getInstance().withLogin(ApiFactory.createService(ShopApi.class).getShopDetail(storeId))
        .compose(new ErrorHandlingTransformer<>())
        .compose(RxVMLifecycle.bindViewModel(this))
        .doOnSubscribe(RxLoadingHelper.showLoadingAction0(getContext(), getString(R.string.loading)))
        .unsubscribeOn(AndroidSchedulers.mainThread())
        .doOnUnsubscribe(RxLoadingHelper.hideLoadingAction0())
        .doOnUnsubscribe(getToggleEmptyViewAction())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new StoreDetailLoadAction(this), RxActions.printThrowable(getClass().getSimpleName()+"_getStoreDetail"));
  }

  /**
   * Gives the comment section a new RetryLoadAction, so that a posted comment can lead back to
   * loadDetail.
   */
  private Action0 createRetryAction() {
    return new RetryLoadAction(this);
  }

  void bindDetail(StoreDetail storeDetail) {
    // Clearing first makes a reload replace the sections instead of appending a second copy.
    getAdapter().clear();
    getAdapter().add(new StoreHeaderViewModel(storeDetail)); // header
    getAdapter().add(new DividerViewModel.DividerBuilder().setHeight(R.dimen.dp_10).build());

    getAdapter().add(new StoreActivityViewModel(storeDetail)); // activity
    getAdapter().add(new DividerViewModel.DividerBuilder().setHeight(R.dimen.dp_10).build());

    getAdapter().add(new StoreCommentSectionViewModel(storeDetail, createRetryAction())); // comment
    getAdapter().add(new DividerViewModel.DividerBuilder().setHeight(R.dimen.dp_10).build());

    // With 3 products the list holds 13 items: 6 before this block, then the product title, 3
    // images and a divider, then the intro and its divider. With no products this block is skipped
    // and 8 items remain.
    if (Collections.isNotEmpty(storeDetail.getProducts())) {
      getAdapter().add(new ItemTextViewModel.Builder()
          .text(getString(R.string.store_product))
          .textColorRes(R.color.font_33).textSizeRes(R.dimen.font_15).width(-1).height(R.dimen.dp_40).backgroundRes(R.color.white).gravity(16).paddingLeft(R.dimen.dp_10)
          .build()); // product header

      for (StoreProduct product : storeDetail.getProducts()) { // products
        getAdapter().add(buildProductItem(product));
      }
      getAdapter().add(new DividerViewModel.DividerBuilder().setHeight(R.dimen.dp_10).build());
    }

    getAdapter().add(new StoreIntroViewModel(storeDetail)); // intro
    getAdapter().add(new DividerViewModel.DividerBuilder().setHeight(R.dimen.dp_10).build());

    // One full refresh after all the adds, rather than a notice per item.
    getAdapter().notifyDataSetChanged();
  }

  /**
   * Each product becomes a full-width image from product.src whose height follows the image; a tap
   * opens product.url through ProductClickListener.
   */
  private ItemImageViewModel buildProductItem(StoreProduct product) {
    return new ItemImageViewModel.Builder()
        .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        .setAdjustViewBounds(true)
        .setPlaceholder(R.color.transparent)
        .setScaleType(ImageView.ScaleType.FIT_XY)
        .setOnClickListener(new ProductClickListener(this, product))
        .setUrl(product.src)
        .build();
  }
}

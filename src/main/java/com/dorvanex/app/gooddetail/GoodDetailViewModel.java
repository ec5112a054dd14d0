/*
 * Screen model for a goods detail page built on a recycler list with a header and a footer.
 * onViewAttached builds the fixed row models and starts loadGoodDetail, and GoodDetailLoadAction
 * spreads the result over those rows. initHeader and initFooter wire the star, share, buy and cart
 * buttons to small action classes that call back into this model. The package-private fields are
 * the state those classes share: goodDetail, isFavorite, specId and the row models. Picking a spec
 * stores specId and reloads the detail with it, and the cart requests send that specId.
 */
package com.dorvanex.app.gooddetail;

import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;
import com.dorvanex.app.api.CartApi;
import com.dorvanex.app.api.GoodsApi;
import com.dorvanex.app.api.UserApi;
import com.dorvanex.app.favorites.TextItemViewModel;
import com.dorvanex.app.home.BannerViewModel;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.http.ResponseTransformer;
import com.dorvanex.app.manager.EmptyViewFactory;
import com.dorvanex.app.manager.MessageViewFactory;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.model.GoodDetail;
import com.dorvanex.app.view.activity.VerifyPhoneActivity;
import com.dorvanex.app.view.dialog.SpecificationDialog;
import com.dorvanex.app.viewmodel.list.DividerViewModel;
import com.dorvanex.app.viewmodel.list.HeaderViewModel;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxLoadingHelper;
import io.galvafen.library.rx.RxProperty;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.common.ToastHelper;
import io.galvafen.utils.util.Collections;
import io.galvafen.utils.util.Strings;
import io.galvafen.viewmodel.binding.IncludeHfRecyclerBinding;
import io.galvafen.viewmodel.gallery.HfRecyclerViewModel;
import io.galvafen.viewmodel.gallery.ItemHeaderViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

public class GoodDetailViewModel extends HfRecyclerViewModel<ActivityInterface<IncludeHfRecyclerBinding>> {
    private io.galvafen.viewmodel.gallery.HeaderViewModel titleBarModel;
    private HeaderViewModel titleBar;
    private GoodsApi goodsApi = ApiFactory.createService(GoodsApi.class);
    private UserApi favoriteApi = ApiFactory.createService(UserApi.class);
    private CartApi cartApi = ApiFactory.createService(CartApi.class);
    private String goodsId;
    private SpecificationDialog specDialog;

    /**
     * Drives the star icon through StarIconMapper. It is set from the loaded detail and by a
     * successful add-favorite request.
     */
    RxProperty<Boolean> isFavorite = new RxProperty<>(false);
    /**
     * Null until the first successful load. showSpecDialog and the share action do nothing while
     * it is null.
     */
    GoodDetail goodDetail;
    GoodFooterViewModel bottomBarModel;
    GoodCommentViewModel reviewModel;
    GoodSpecListViewModel paramsModel;
    GoodImageListViewModel descriptionModel;
    BannerViewModel galleryModel;
    TextItemViewModel specSelector;
    GoodTitleViewModel infoModel;
    /**
     * The spec selector row and its divider. They enter or leave getAdapter() together, depending on
     * whether the loaded goods has specifications.
     */
    List<BaseViewModel> specModels = new ArrayList<>();
    /**
     * Empty means no specification has been chosen yet. It is sent with every detail query, but
     * added to the cart params only when it is not empty.
     */
    String specId = "";

    public GoodDetailViewModel(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Does nothing before a detail has loaded. A goods with no specifications only gets a toast;
     * otherwise a new dialog opens with specId preselected, and its choice goes to
     * SpecSelectAction.
     */
    final void showSpecDialog() {
        if (goodDetail == null) return;
        if (goodDetail.getDetail().getSpecification().size() == 0) {
            ToastHelper.showMessage(getContext(), R.string.good_no_category);
        } else {
            // Kept in the field so onDestroy can dismiss it; each call replaces the previous
            // reference.
            specDialog = new SpecificationDialog(getContext(), goodDetail.getDetail().getSpecification(), createSpecCallback(), specId);
            specDialog.show();
        }
    }

    private Action1<String> createSpecCallback() {
        return new SpecSelectAction(this);
    }

    /**
     * A logged-out user is sent to phone verification and no request is made. Otherwise the
     * current isFavorite value picks removal or addition.
     */
    final void toggleFavorite() {
        if (!SessionManager.getInstance().isLoggedIn()) {
            getContext().startActivity(VerifyPhoneActivity.createVerifyPhoneIntent(getContext()));
        } else {
            if (isFavorite.getValue()) {
                removeFavorite();
            } else {
                addFavorite();
            }
        }
    }

    /**
     * The loading dialog shows the collecting text on subscribe and the success text when the item
     * arrives. The 400 ms delay holds back the item before it reaches FavoriteResultAction on the
     * main thread, and the dialog is hidden on unsubscribe.
     */
    private void addFavorite() {
        favoriteApi.addFavorite(goodsId)
                .compose(new ErrorHandlingTransformer<>())
                .compose(RxVMLifecycle.bindViewModel(this))
                .doOnSubscribe(RxLoadingHelper.showLoadingAction0(getContext(), getString(R.string.collect_ing)))
                .doOnNext(RxLoadingHelper.showLoadingAction1(getContext(), getString(R.string.collect_success)))
                .delay(400, TimeUnit.MILLISECONDS)
                .doOnUnsubscribe(RxLoadingHelper.hideLoadingAction0())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FavoriteResultAction(this),
                        RxActions.printThrowable(getClass().getSimpleName() + "_addFavorite"));
    }

    /**
     * Same chain as addFavorite, but it calls delFavorite, uses the uncollect texts and sends the
     * result to FavoriteListObserver.
     */
    private void removeFavorite() {
        favoriteApi.delFavorite(goodsId)
                .compose(new ErrorHandlingTransformer<>())
                .compose(RxVMLifecycle.bindViewModel(this))
                .doOnSubscribe(RxLoadingHelper.showLoadingAction0(getContext(), getString(R.string.uncollect_ing)))
                .doOnNext(RxLoadingHelper.showLoadingAction1(getContext(), getString(R.string.uncollect_success)))
                .delay(400, TimeUnit.MILLISECONDS)
                .doOnUnsubscribe(RxLoadingHelper.hideLoadingAction0())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FavoriteListObserver(this), RxActions.printThrowable(getClass().getSimpleName() + "_delFavorite"));
    }

    /**
     * Queries goodsId together with the current specId, so after a spec is picked the page shows
     * that spec. The request runs on the io scheduler and the loading dialog stays up for at least
     * the 500 ms delay. On unsubscribe, both the loading hide and the empty-view toggle run.
     * Success goes to GoodDetailLoadAction on the main thread and errors go to
     * GoodNotExistsAction.
     */
    final void loadGoodDetail() {
        goodsApi.getGoodsInfo(goodsId, specId)
                .subscribeOn(Schedulers.io())
                .compose(new ResponseTransformer<>())
                .compose(RxVMLifecycle.bindViewModel(this))
                .doOnSubscribe(RxLoadingHelper.showLoadingAction0(getContext(), getString(R.string.loading)))
                .delay(500, TimeUnit.MILLISECONDS)
                .doOnUnsubscribe(RxLoadingHelper.hideLoadingAction0())
                .doOnUnsubscribe(getToggleEmptyViewAction())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new GoodDetailLoadAction(this))
                .doOnError(new GoodNotExistsAction(this))
                .subscribe(Actions.empty(), RxActions.printThrowable(getClass().getSimpleName() + "_getGoodDetail"));
    }

    /**
     * build商品加入购物车参数
     */
    private Map<String, String> buildParams() {
        // For example, goodsId "12" with an empty specId gives only goods_id=12; with specId "7"
        // the map also carries spec=7.
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", goodsId);
        if (Strings.isNotEmpty(specId))
            params.put("spec", specId);
        return params;
    }

    private Action0 createBuyNowAction() {
        return new BuyNowClickAction(this);
    }

    /**
     * Returns the footer's cart-button action, which calls addToCart.
     */
    private Action0 createLoadAction() {
        return new AddToCartClickAction(this);
    }

    @Override
    public void initHeader(ViewGroup viewGroup) {
        // The star header's icon follows isFavorite through StarIconMapper, and its click goes to
        // toggleFavorite.
        titleBar = new HeaderViewModel.HeaderBuilder()
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(R.dimen.dp_40)
                .setClickAction(new FavoriteClickAction(this))
                .setCountProperty(isFavorite.asObservable().map(new StarIconMapper(this)))
                .build();

        // The share header opens a share dialog once a detail has loaded; before that it does
        // nothing.
        HeaderViewModel shareBar = new HeaderViewModel.HeaderBuilder()
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(R.dimen.dp_40)
                .setIconValue(R.drawable.ic_share)
                .setClickAction(new ShareClickAction(this))
                .build();

        // Title bar order: the given left and title parts, then the star, share and message
        // headers; bound into getHeaderContainer().
        titleBarModel = new io.galvafen.viewmodel.gallery.HeaderViewModel.Builder()
                .left(new ItemHeaderViewModel.BackItem(getView().getActivity()))
                .center(new ItemHeaderViewModel.TitleItem(getString(R.string.good_detail)))
                .right(titleBar)
                .right(shareBar)
                .right(MessageViewFactory.createMessageView(getContext(), this))
                .build();
        ViewModelHelper.bind(getHeaderContainer(), this, titleBarModel);
    }

    /**
     * 商品加入购物车
     */
    public void addToCart() {
        // A logged-out user is sent to phone verification and nothing is sent to the cart.
        if (!SessionManager.getInstance().isLoggedIn()) {
            getContext().startActivity(VerifyPhoneActivity.createVerifyPhoneIntent(getContext()));
            return;
        }

        // A goods that has specifications but no chosen spec opens the picker instead. The choice
        // reloads the detail, and a further tap then sends the request with that spec.
        if (Collections.isNotEmpty(goodDetail.getDetail().getSpecification())
                && Strings.isEmpty(specId)) {
            showSpecDialog();
        } else {
            // The subscriber itself is empty. The badge update, toast and bus signal run in
            // AddToCartResultAction on the main thread.
            cartApi.addToCart(buildParams())
                    .compose(new ErrorHandlingTransformer<>())
                    .compose(RxVMLifecycle.bindViewModel(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new AddToCartResultAction(this))
                    .subscribe(Actions.empty(), RxActions.printThrowable(getClass().getSimpleName() + "_addCart"));
        }
    }

    @Override
    public void initFooter(ViewGroup viewGroup) {
        // Buy now and add to cart are the only footer actions. Both run the same login and spec
        // checks before calling the cart API.
        bottomBarModel = new GoodFooterViewModel()
                .setBuyAction(createBuyNowAction())
                .setCartAction(createLoadAction());
        ViewModelHelper.bind(viewGroup, this, bottomBarModel);
        // The footer stays invisible until GoodDetailLoadAction makes it visible after a detail
        // loads.
        setBottomFlag(false);
        viewGroup.setVisibility(View.INVISIBLE);
    }

    @Override
    public void updateEmptyState() {
        // When attached, getEmptyContainer() is VISIBLE while no detail has loaded and GONE once goodDetail is
        // set.
        if (!isAttach()) return;
        if (this.goodDetail == null) {
            getEmptyContainer().setVisibility(View.VISIBLE);
        } else {
            getEmptyContainer().setVisibility(View.GONE);
        }
    }

    @Override
    public void initEmpty(ViewGroup root) {
        // The retry action on the network-error view reruns loadGoodDetail.
        ViewModelHelper.bind(root, this, EmptyViewFactory.networkError(getContext(), new RetryLoadAction(this)));
    }

    /**
     * 立即购买
     */
    public void buyNow() {
        // Same login check as addToCart: a logged-out user is sent to verification and nothing is
        // sent.
        if (!SessionManager.getInstance().isLoggedIn()) {
            getContext().startActivity(VerifyPhoneActivity.createVerifyPhoneIntent(getContext()));
            return;
        }

        // Same spec check as addToCart, so a goods with specifications needs a chosen spec before
        // the request is sent.
        if (Collections.isNotEmpty(goodDetail.getDetail().getSpecification())
                && Strings.isEmpty(this.specId)) {
            showSpecDialog();
        } else {
            // Uses the same cart endpoint and params as addToCart. BuyNowResultAction then handles
            // the result and opens the cart.
            cartApi.addToCart(buildParams())
                    .compose(new ErrorHandlingTransformer<>())
                    .compose(RxVMLifecycle.bindViewModel(this))
                    .subscribe(new BuyNowResultAction(this), RxActions.printThrowable(getClass().getSimpleName() + "_buyNow"));
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses the spec dialog if it is still showing and drops the reference before the base
        // class tears down.
        if (specDialog != null) {
            if (specDialog.isShowing()) {
                specDialog.dismiss();
            }
            specDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onViewAttached(View view) {
        // Loading progress comes from the dialog in loadGoodDetail, not this view. The content
        // stays invisible until GoodDetailLoadAction shows it.
        getLoadingView().setVisibility(View.GONE);
        getContentView().setBackgroundResource(R.color.color_eb);
        getContentView().setVisibility(View.INVISIBLE);
        galleryModel = new BannerViewModel.BannerBuilder()
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setSelectedColor(R.color.color_main_red)
                .setNormalColor(R.color.color_c6)
                .setRadius(R.dimen.dp_2)
                .setInset(R.dimen.dp_5)
                .setTopMargin(R.dimen.dp_7)
                .build();
        infoModel = new GoodTitleViewModel();
        specSelector = new TextItemViewModel(getString(R.string.choose_category), new ChooseCategoryClickAction(this));
        reviewModel = new GoodCommentViewModel(goodsId);
        paramsModel = new GoodSpecListViewModel();
        descriptionModel = new GoodImageListViewModel();
        // Built here but added to getAdapter() only when a loaded detail has specifications.
        specModels.add(specSelector);
        specModels.add(new DividerViewModel.DividerBuilder().setHeight(R.dimen.dp_8).build());

        // Row order is gallery, title, comments, parameters and description, each followed by an
        // 8dp divider. The spec rows are inserted before comments when needed.
        getAdapter().add(galleryModel);
        getAdapter().add(infoModel);
        getAdapter().add(new DividerViewModel.DividerBuilder().setHeight(R.dimen.dp_8).build());
        getAdapter().add(reviewModel);
        getAdapter().add(new DividerViewModel.DividerBuilder().setHeight(R.dimen.dp_8).build());
        getAdapter().add(paramsModel);
        getAdapter().add(new DividerViewModel.DividerBuilder().setHeight(R.dimen.dp_8).build());
        getAdapter().add(descriptionModel);
        getAdapter().add(new DividerViewModel.DividerBuilder().setHeight(R.dimen.dp_8).build());
        getAdapter().notifyDataSetChanged();
        // Loading starts only after the rows exist, because GoodDetailLoadAction writes into those
        // row models.
        loadGoodDetail();
    }
}

/*
 * Drives the home screen as a two-column grid whose first rows are fixed section rows, added once
 * when the view attaches. Attaching and pull-to-refresh both call loadHomeIndex, which gives the
 * raw index to HomeIndexConsumer, turns its banners into image items and passes them to
 * HomeItemsAction. That action fills the banner, shows the content, drops the rows after
 * headerCount, resets pageNo and calls loadProducts, whose pages reach AppendGoodsAction.
 * bannerSection, headerCount and pageNo are package-visible because HomeItemsAction reads and
 * writes them.
 */
package com.dorvanex.app.home;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorvanex.app.R;
import com.dorvanex.app.api.HomeSearchApi;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.manager.EmptyViewFactory;
import com.dorvanex.app.manager.MessageCountManager;
import com.dorvanex.app.manager.MessageViewFactory;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.model.Banner;
import com.dorvanex.app.viewmodel.list.DividerViewModel;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.RecyclerViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.utils.util.Systems;
import io.galvafen.viewmodel.binding.IncludeHfSwipeRecyclerBinding;
import io.galvafen.viewmodel.gallery.HfSwipeRecyclerViewModel;
import io.galvafen.viewmodel.gallery.ItemHeaderViewModel;
import io.galvafen.viewmodel.gallery.ItemImageViewModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

/**
 * 首页
 */

public class HomeViewModel extends HfSwipeRecyclerViewModel<ViewInterface<IncludeHfSwipeRecyclerBinding>> {

    /**
     * One service instance per view model, used for both the index request and the product-page
     * requests.
     */
    private HomeSearchApi productApi = ApiFactory.createService(HomeSearchApi.class);

    /**
     * HomeItemsAction sets this row's banner items directly through this reference, so it has no
     * need to look the row up in the adapter.
     */
    BannerViewModel bannerSection;

    SubCategoryContainerViewModel entranceSection;

    HotContainerViewModel hotSection;

    BrandListViewModel brandSection;

    GiftListViewModel giftSection;

    PopularRecommendViewModel productSection;

    /**
     * Page number sent to getProducts; HomeItemsAction sets it back to 0 before each first-page
     * load.
     */
    int pageNo = 0;

    /**
     * Number of fixed rows at the top of the adapter; HomeItemsAction removes every row from this
     * index to the end on each index load, so only product rows may come after it.
     */
    int headerCount = 0;

    @Override
    protected RecyclerViewModel<BaseViewModel, ViewDataBinding> createRecyclerViewModel() {
        // Keeps the base recycler setup but makes it a two-column grid, and HomeSpanSizeLookup
        // decides how many columns each position takes.
        return super.createRecyclerViewModel()
                .layoutManager(new GridLayoutManager(getContext(), 2))
                .spanSizeLookup(new HomeSpanSizeLookup(this));
    }

    @Override
    public void initHeader(ViewGroup container) {
        super.initHeader(container);
        io.galvafen.viewmodel.gallery.HeaderViewModel.Builder builder = new io.galvafen.viewmodel.gallery.HeaderViewModel.Builder();
        // Title bar with the scan action on the left, the app name in the centre, and the search
        // action and message view on the right, bound into the header container.
        io.galvafen.viewmodel.gallery.HeaderViewModel header = builder
                .left(new com.dorvanex.app.viewmodel.list.HeaderViewModel.HeaderBuilder()
                        .setHeight(R.dimen.dp_38)
                        .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setIconValue(R.drawable.ic_scan)
                        .setClickAction(new ScanQrClickAction(this))
                        .build())
                .center(new ItemHeaderViewModel.TitleItem(getString(R.string.m_app_name)))
                .right(new com.dorvanex.app.viewmodel.list.HeaderViewModel.HeaderBuilder()
                        .setHeight(R.dimen.dp_30)
                        .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setIconValue(R.drawable.ic_search)
                        .setClickAction(new SearchClickAction(this))
                        .build())
                .right(MessageViewFactory.createMessageView(getContext(), this))
                .build();
        ViewModelHelper.bind(container, this, header);
    }

    @Override
    public void initEmpty(ViewGroup container) {
        // The empty state is the network-error view, and its action is a ShowContentAction built
        // on this view model.
        ViewModelHelper.bind(container, this,
                EmptyViewFactory.networkError(getContext(), new ShowContentAction(this)));
    }

    ItemImageViewModel buildBannerItem(final Banner banner) {
        // Multiplying before dividing keeps a 730:500 width-to-height ratio in integer math;
        // dividing 500 / 730 first would give 0. For a 1080 px wide screen, 1080 * 500 / 730 =
        // 739.
        int height = Systems.getScreenWidth(getContext()) * 500 / 730;
        // Each banner becomes a full-width image stretched to that height, showing
        // ic_banner_holder until getSrc() loads, with a click listener that holds the banner.
        return new ItemImageViewModel.Builder()
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setScaleType(ImageView.ScaleType.FIT_XY)
                .setAdjustViewBounds(true)
                .setHeight(height)
                .setPlaceholder(R.drawable.ic_banner_holder)
                .setUrl(banner.getSrc())
                .setBackground(R.color.transparent)
                .setOnClickListener(new BannerClickListener(this, banner))
                .build();
    }

    private DividerViewModel buildDivider() {
        // A new divider instance is built for each use, because the same row object is not added
        // to the adapter twice.
        return new DividerViewModel.DividerBuilder()
                .setColor(R.color.color_eb)
                .setHeight(R.dimen.dp_8)
                .build();
    }

    /**
     * Adds 14 rows whose order is the on-screen order; each titled section follows its own
     * HeaderViewModel row and precedes a divider.
     */
    private void initSections() {
        bannerSection = new BannerViewModel.BannerBuilder()
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setRadius(R.dimen.dp_4)
                .setInset(R.dimen.dp_8)
                .setTopMargin(R.dimen.dp_10)
                .build();

        entranceSection = new SubCategoryContainerViewModel();
        hotSection = new HotContainerViewModel();
        brandSection = new BrandListViewModel();
        productSection = new PopularRecommendViewModel();
        giftSection = new GiftListViewModel();

        getAdapter().add(bannerSection);
        getAdapter().add(entranceSection);
        getAdapter().add(buildDivider());
        // Only the hot section's header gets a click action; the brand and gift headers are built
        // without one.
        getAdapter().add(new HeaderViewModel(getString(R.string.home_header_hot), getString(R.string.home_sub_header_hot), new HotClickAction(this)));
        getAdapter().add(hotSection);
        getAdapter().add(buildDivider());
        getAdapter().add(new HeaderViewModel(getString(R.string.home_header_brands), getString(R.string.home_sub_header_brands)));
        getAdapter().add(brandSection);
        getAdapter().add(buildDivider());
        getAdapter().add(new HeaderViewModel(getString(R.string.home_header_gift), getString(R.string.home_sub_header_gift)));
        getAdapter().add(giftSection);
        getAdapter().add(buildDivider());
        getAdapter().add(productSection);
        getAdapter().add(buildDivider());
        // A single full refresh after all the adds, instead of one notification per row.
        getAdapter().notifyDataSetChanged();

        // += also counts whatever getAdapter() held before; all of these rows are kept on refresh.
        headerCount += getAdapter().getItemCount();
    }

    @Override
    public void onViewAttached(View view) {
        getRootView().setBackgroundResource(R.color.white);
        // getContentView() stays invisible until HomeItemsAction makes it visible after the home index arrives.
        getContentView().setVisibility(View.INVISIBLE);
        // The sections are added before the first index request so that bannerSection and
        // headerCount are set by the time HomeItemsAction runs.
        initSections();
        loadHomeIndex();
    }

    @Override
    public void onRefresh() {
        // A refresh reloads the whole index, not only the products; HomeItemsAction then restarts
        // the products from page 0.
        loadHomeIndex();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the message count every time the screen resumes, after the base class's resume
        // handling.
        MessageCountManager.getInstance().fetchMessageCount();
    }

    @Override
    public void onLoadMore() {
        // Until the index shows the list, its empty sections reach the end at once; HomeItemsAction
        // then loads the first page itself.
        if (getContentView().getVisibility() == View.VISIBLE) {
            loadProducts();
        }
    }

    /**
     * Requests page pageNo behind withLogin, with errors passing through ErrorHandlingTransformer
     * and the chain bound to this view model by RxVMLifecycle. Goods are flattened and mapped to
     * items on the io scheduler, and toList delivers one list per response to AppendGoodsAction on
     * the main thread. Failures are logged under a tag such as HomeViewModel_getProducts.
     */
    final void loadProducts() {
        SessionManager.getInstance().withLogin(productApi.getProducts(pageNo))
                .compose(new ErrorHandlingTransformer<>())
                .compose(RxVMLifecycle.bindViewModel(this))
                .observeOn(Schedulers.io())
                .flatMap(new GoodListExtractor(this))
                .map(new GoodToHotItemMapper(this))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppendGoodsAction(this), RxActions.printThrowable(getClass().getSimpleName() + "_getProducts"));
    }

    /**
     * HomeIndexConsumer sees the raw index on the main thread first. The banners are then
     * flattened and mapped off the main thread and collected into one list for HomeItemsAction.
     * All the work happens in the doOnNext steps, so subscribe gets an empty action. The
     * doOnUnsubscribe steps update the empty view and complete the refresh when the chain ends, on
     * success or on error, because a finished subscription is unsubscribed.
     */
    final void loadHomeIndex() {
        SessionManager.getInstance().withLogin(productApi.getHomeIndex())
                .compose(new ErrorHandlingTransformer<>())
                .compose(RxVMLifecycle.bindViewModel(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new HomeIndexConsumer(this))
                .observeOn(Schedulers.io())
                .flatMap(new BannerExtractor(this))
                .map(new BannerMapper(this))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new HomeItemsAction(this))
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(new UpdateEmptyViewAction(this))
                .doOnUnsubscribe(getRefreshCompleteAction())
                .subscribe(Actions.empty(), RxActions.printThrowable(getClass().getSimpleName() + "_getHomeIndex"));
    }

}

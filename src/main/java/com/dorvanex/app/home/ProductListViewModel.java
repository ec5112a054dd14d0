/*
 * Shows one paged, sortable two-column list of goods for a category, the gift list, the hot list
 * or a brand, chosen by sourceType at construction. onRefresh zeroes offset and dispatches to the
 * matching load method, and onLoadMore does the same without the reset. Every load except the gift
 * load sends buildRequestParams, which holds the sort, the base offset and the category or brand
 * id. Each load flattens its response into goods on the io scheduler, maps them to
 * GoodItemViewModel and delivers one list on the main thread. SortChangeAction, called from the
 * sort header bound in initHeader, writes sortType and calls onRefresh.
 */
package com.dorvanex.app.home;

import android.databinding.ViewDataBinding;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;
import com.dorvanex.app.api.CartApi;
import com.dorvanex.app.api.CategoryApi;
import com.dorvanex.app.api.HomeSearchApi;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.manager.MessageCountManager;
import com.dorvanex.app.manager.MessageViewFactory;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.view.widget.ColorDividerDecoration;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.RecyclerViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.FragmentActivityInterface;
import io.galvafen.viewmodel.binding.IncludeHfSwipeRecyclerBinding;
import io.galvafen.viewmodel.gallery.HfSwipeRecyclerViewModel;
import io.galvafen.viewmodel.gallery.HeaderViewModel;
import io.galvafen.viewmodel.gallery.ItemHeaderViewModel;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商品列表页
 */

public class ProductListViewModel extends HfSwipeRecyclerViewModel<FragmentActivityInterface<IncludeHfSwipeRecyclerBinding>> {
    //0:分类 1:礼品 2:热销 3:品牌
    int sourceType;
    /**
     * 分类：category_id
     * 品牌：brand_id
     */
    private String targetId;
    /**
     * Shown as the centre title of the header bar; title and targetId are assigned only in the
     * constructor.
     */
    private String title;
    /**
     * 排序方式
     */
    int sortType = 0;

    /**
     * The category service; giftApi serves the gift list and productApi serves the hot and brand
     * searches.
     */
    private CategoryApi categoryApi = ApiFactory.createService(CategoryApi.class);
    private CartApi giftApi = ApiFactory.createService(CartApi.class);
    private HomeSearchApi productApi = ApiFactory.createService(HomeSearchApi.class);

    public ProductListViewModel(String title, String targetId, int sourceType) {
        this.title = title;
        this.targetId = targetId;
        this.sourceType = sourceType;
    }

    @Override
    protected RecyclerViewModel<BaseViewModel, ViewDataBinding> createRecyclerViewModel() {
        // Two vertical columns with color dividers, where GoodsSpanSizeLookup gives each good one
        // column and any other row both.
        return RecyclerViewModel.gridLayout(getContext(), 2, GridLayoutManager.VERTICAL)
                .itemDecoration(new ColorDividerDecoration(getContext()))
                .spanSizeLookup(new GoodsSpanSizeLookup(this));
    }

    /**
     * 构建网络请求参数
     */
    private Map<String, String> buildRequestParams() {
        // A fresh map per request, so a sort cleared back to sortType 0 leaves no order or desc
        // key behind.
        Map<String, String> params = new HashMap<>();
        // sortType 1 and 2 sort by hot and 3 and 4 by price, with the odd value sent as desc 0 and
        // the even one as desc 1. sortType 5 sorts by click with desc 1, and 0 or any other value
        // sends no order. For example, sortType 4 with offset 20 on a brand list gives
        // order=price, desc=1, base=20, brand_id=targetId.
        switch (sortType) {
            case 1:
            case 2:
                params.put("order", "hot");
                params.put("desc", String.valueOf(sortType == 1 ? 0 : 1));
                break;
            case 3:
            case 4:
                params.put("order", "price");
                params.put("desc", String.valueOf(sortType == 3 ? 0 : 1));
                break;
            case 5:
                params.put("order", "click");
                params.put("desc", String.valueOf(1));
                break;
        }
        // base is sent for every source type and is read from offset at call time.
        params.put("base", offset + "");
        // Source types 1 and 2 send no id, so the hot search is filtered only by sort and base.
        if (sourceType == 0) {
            //分类列表
            params.put("category_id", targetId);
        } else if (sourceType == 3) {
            //品牌列表
            params.put("brand_id", targetId);
        }
        return params;
    }

    @Override
    public void initHeader(ViewGroup container) {
        super.initHeader(container);
        // The back item requires the view's context to be a FragmentActivity, because the cast
        // throws otherwise.
        HeaderViewModel header = new HeaderViewModel.Builder()
                .left(new ItemHeaderViewModel.BackItem((FragmentActivity) getView().getContext()))
                .center(new ItemHeaderViewModel.TitleItem(title))
                .right(MessageViewFactory.createMessageView(getContext(), this))
                .build();
        // The sort header reports each change to SortChangeAction, which reloads this list.
        SortHeaderViewModel sortHeader = new SortHeaderViewModel(new SortChangeAction(this));
        ViewModelHelper.bind(container, this, header);
        ViewModelHelper.bind(container, this, sortHeader);
    }

    @Override
    public void onViewAttached(View view) {
        getContentView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        // The first load goes through onRefresh so that offset starts at 0 and the first request
        // sends base 0.
        onRefresh();
        MessageCountManager.getInstance().fetchMessageCount();
    }


    @Override
    public void onRefresh() {
        // offset is zeroed before loading so the request sends base 0 and GoodsAppendAction clears
        // the old items.
        offset = 0;
        // Each source type has its own request; values outside 0 to 3 load nothing.
        if (sourceType == 0) {
            loadCategoryDetail();
        } else if (sourceType == 1) {
            loadGiftList();
        } else if (sourceType == 2) {
            loadHotList();
        } else if (sourceType == 3) {
            loadBrandDetail();
        }
    }

    @Override
    public void onLoadMore() {
        // Paging keeps the current offset. Source type 1 has no branch here, so the gift list is
        // loaded only by a refresh.
        if (sourceType == 0) {
            loadCategoryDetail();
        } else if (sourceType == 2) {
            loadHotList();
        } else if (sourceType == 3) {
            loadBrandDetail();
        }
    }

    /**
     * 分类详情
     */
    private void loadCategoryDetail() {
        // The category request goes through withLogin. The refresh-complete and empty-view actions
        // run when the chain unsubscribes, whether it succeeds or fails, and the list reaches
        // getResultSubscriber on the main thread.
        SessionManager.getInstance().withLogin(categoryApi.getCategoryDetail(buildRequestParams()))
                .compose(new ErrorHandlingTransformer<>())
                .compose(RxVMLifecycle.bindViewModel(this))
                .observeOn(Schedulers.io())
                .flatMap(new CategoryDetailFlatMapper(this))
                .map(new CategoryGoodMapper(this))
                .toList()
                .doOnUnsubscribe(getRefreshCompleteAction())
                .doOnUnsubscribe(getToggleEmptyViewAction())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getResultSubscriber(),
                        RxActions.printThrowable(getClass().getSimpleName() + "_getCategoryDetail"));
    }

    /**
     * 热销商品列表
     */
    private void loadHotList() {
        // The list is handed to getResultSubscriber() only after observeOn moves it to the main thread.
        productApi.searchHot(buildRequestParams())
                .compose(new ErrorHandlingTransformer<>())
                .compose(RxVMLifecycle.bindViewModel(this))
                .doOnUnsubscribe(getRefreshCompleteAction())
                .doOnUnsubscribe(getToggleEmptyViewAction())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .flatMap(new HotListFlatMapper(this))
                .map(new HotGoodMapper(this))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getResultSubscriber(),
                        RxActions.printThrowable(getClass().getSimpleName() + "_getHotList"));
    }

    /**
     * 品牌详情
     */
    private void loadBrandDetail() {
        // Brand goods come from the brand search, and the SearchResult it returns is flattened by
        // SearchResultFlatMapper.
        SessionManager.getInstance().withLogin(productApi.searchBrand(buildRequestParams()))
                .compose(new ErrorHandlingTransformer<>())
                .compose(RxVMLifecycle.bindViewModel(this))
                .observeOn(Schedulers.io())
                .flatMap(new SearchResultFlatMapper(this))
                .map(new SearchGoodMapper(this))
                .toList()
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(getRefreshCompleteAction())
                .doOnUnsubscribe(getToggleEmptyViewAction())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getResultSubscriber(),
                        RxActions.printThrowable(getClass().getSimpleName() + "_getBrandDetail"));
    }

    /**
     * 必须礼品列表
     */
    private void loadGiftList() {
        // Only the gift list uses GoodsAppendAction instead of getResultSubscriber().
        giftApi.getGiftList()
                .compose(new ErrorHandlingTransformer<>())
                .compose(RxVMLifecycle.bindViewModel(this))
                .observeOn(Schedulers.io())
                .flatMap(new GiftListFlatMapper(this))
                .map(new GiftGoodMapper(this))
                .toList()
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(getRefreshCompleteAction())
                .doOnUnsubscribe(getToggleEmptyViewAction())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoodsAppendAction(this),
                        RxActions.printThrowable(getClass().getSimpleName() + "_getGiftList"));
    }

}

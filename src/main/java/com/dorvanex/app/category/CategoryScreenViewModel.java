/*
 * Drives a category screen made of a list of top-level categories and a two-column grid of the
 * selected category's children. onViewAttached binds the title bar and both recyclers, then
 * loadCategories fetches the root list; CategoriesLoadedAction selects the first entry and calls
 * loadPage for it. Row clicks reach selectCategory through categorySelectListener, which serves a
 * page from pageCache or calls loadPage, and PageLoadedAction fills both the cache and the grid.
 * selectedIndex, pageCache and both adapters are package-visible state that the helper action
 * classes read and write, and the adapters exist only after onViewAttached.
 */
package com.dorvanex.app.category;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;
import com.dorvanex.app.api.CategoryApi;
import com.dorvanex.app.binding.CategoryItemBinding;
import com.dorvanex.app.binding.FragmentCategoryBinding;
import com.dorvanex.app.binding.ItemSubCategoryBinding;
import com.dorvanex.app.empty.EmptyViewModel;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.manager.EmptyViewFactory;
import com.dorvanex.app.manager.MessageViewFactory;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.model.CategoryList;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.ui.adapter.v7.ViewModelAdapter;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.RecyclerViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.viewmodel.gallery.HeaderViewModel;
import io.galvafen.viewmodel.gallery.ItemHeaderViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Actions;

public class CategoryScreenViewModel extends BaseViewModel<ViewInterface<FragmentCategoryBinding>> {
  /**
   * Set in bindCategoryList; CategoriesLoadedAction fills it, and selectCategory reads its entries
   * by position as CategoryViewModel.
   */
  ViewModelAdapter<CategoryItemBinding> categoryAdapter;
  /**
   * Set in bindSubCategoryGrid; holds SubCategoryViewModel cells or a single placeholder, and
   * CategorySpanSizeLookup reads it to size each cell.
   */
  ViewModelAdapter<ItemSubCategoryBinding> subCategoryAdapter;
  private RecyclerViewModel<CategoryViewModel, CategoryItemBinding> categoryListModel;
  private RecyclerViewModel<SubCategoryViewModel, ItemSubCategoryBinding> subCategoryListModel;
  /**
   * Position in categoryAdapter of the highlighted category; it starts at 0, matching the first
   * entry that CategoriesLoadedAction selects.
   */
  int selectedIndex = 0;

  private CategoryApi apiService = ApiFactory.createService(CategoryApi.class);
  /**
   * Sub-category page for each category id, written only by PageLoadedAction after a successful
   * load, so a failed category is requested again on its next selection.
   */
  Map<String, List<BaseViewModel>> pageCache = new HashMap<>();
  /**
   * Shared by every CategoryViewModel that CategoryToViewModelFunc builds, so it must exist before
   * loadCategories runs; onDestroy nulls it.
   */
  Action1<Integer> categorySelectListener = new CategoryClickAction(this);

  /**
   * Moves the highlight from selectedIndex to position and shows that category's page. force lets
   * a retry reload the current position, as RefreshCurrentAction does with selectedIndex and true.
   * selectedIndex is assigned last, after loadPage has captured position, so PageLoadedAction
   * compares against the newest selection.
   */
  void selectCategory(int position, boolean force) {
    if (selectedIndex == position && !force) return;
    ((CategoryViewModel) categoryAdapter.get(selectedIndex))
            .setSelected(false);
    CategoryViewModel model = (CategoryViewModel) categoryAdapter.get(position);
    model.setSelected(true);
    String name = model.getName();
    // A cache hit swaps the grid contents at once without a request.
    if (pageCache.containsKey(name)) {
      subCategoryAdapter.getData().clear();
      subCategoryAdapter.addAll(pageCache.get(name));
      subCategoryAdapter.notifyDataSetChanged();
    } else {
      loadPage(name, position);
    }
    selectedIndex = position;
  }

  @Override
  public int getItemLayoutId() {
    return R.layout.fragment_category;
  }

  @Override
  public void onViewAttached(View view) {
    // The adapters must be bound before loadCategories runs, because its callbacks write into
    // them.
    bindTitleBar(getView().getBinding().headerContainer);
    bindCategoryList(getView().getBinding().categoryContainer);
    bindSubCategoryGrid(getView().getBinding().subCategoryContainer);
    loadCategories();
  }

  private void bindCategoryList(ViewGroup container) {
    categoryListModel = new RecyclerViewModel<>(getContext(), R.layout.include_full_recycler)
            .layoutManager(new LinearLayoutManager(getContext()))
            .isOverScroll(false);
    ViewModelHelper.bind(container, this, categoryListModel);
    categoryListModel.getRecyclerView().setBackgroundResource(R.color.color_eb);
    categoryAdapter = categoryListModel.getAdapter();
  }

  private void bindSubCategoryGrid(ViewGroup container) {
    // Two columns; CategorySpanSizeLookup widens every cell that is not a sub-category to span
    // both.
    subCategoryListModel = new RecyclerViewModel<>(getContext(), R.layout.include_full_recycler)
            .layoutManager(new GridLayoutManager(getContext(), 2))
            .spanSizeLookup(new CategorySpanSizeLookup(this))
            .isOverScroll(false);
    ViewModelHelper.bind(container, subCategoryListModel);
    subCategoryAdapter = subCategoryListModel.getAdapter();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    categoryListModel = null;
    subCategoryListModel = null;
    categoryAdapter = null;
    subCategoryAdapter = null;
    categorySelectListener = null;
    pageCache.clear();
  }

  /**
   * Fetches the children of category id, wraps each one in a SubCategoryViewModel and collects
   * them with toList for PageLoadedAction on the main thread. position travels with the result, so
   * a response for a category that is no longer selected only fills the cache. On error,
   * EmptyPageFallbackAction shows a retry placeholder and the throwable goes to
   * RxActions.printThrowable with a tag.
   */
  void loadPage(final String id, final int position) {
    SessionManager.getInstance().withLogin(apiService.getCategoryList(id))
            .compose(new ErrorHandlingTransformer<CategoryList>())
            .compose(RxVMLifecycle.<CategoryList>bindViewModel(this))
            .flatMap(new ListPageFlattener(this))
            .map(new CategoryToSubViewModelFunc(this))
            .toList()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(new PageLoadedAction(this, id, position))
            .doOnError(new EmptyPageFallbackAction(this))
            .subscribe(Actions.empty(),
                    RxActions.printThrowable(getClass().getSimpleName() + "_getCategoryList"));

  }

  /**
   * Requests the root list with id "0", wraps each entry in a CategoryViewModel and hands the
   * whole list to CategoriesLoadedAction, or the error to CategoryLoadErrorAction;
   * ReloadCategoriesAction calls this again from the error view.
   */
  final void loadCategories() {
    SessionManager.getInstance().withLogin(apiService.getCategoryList("0"))
            .compose(new ErrorHandlingTransformer<CategoryList>())
            .compose(RxVMLifecycle.<CategoryList>bindViewModel(this))
            .flatMap(new RootCategoryFlattener(this))
            .map(new CategoryToViewModelFunc(this))
            .toList()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(new CategoriesLoadedAction(this))
            .doOnError(new CategoryLoadErrorAction(this))
            .subscribe(Actions.empty(),
                    RxActions.printThrowable(CategoryScreenViewModel.class.getName() +"_getCategoryList"));
  }

  private void bindTitleBar(ViewGroup container) {
    HeaderViewModel header = new HeaderViewModel.Builder()
            .center(new ItemHeaderViewModel.TitleItem(getString(R.string.category_title)))
            .right(MessageViewFactory.createMessageView(getContext(), this))
            .build();
    ViewModelHelper.bind(container, this, header);
  }

  final void resetContent() {
    // The empty container is cleared before binding so that repeated failures do not stack error
    // views.
    getView().getBinding().emptyContainer.removeAllViews();
    EmptyViewModel empty = EmptyViewFactory.networkError(getContext(), new ReloadCategoriesAction(this));
    ViewModelHelper.bind(getView().getBinding().emptyContainer, this, empty);
  }

  // true: placeholder for an empty result, false: network error view that retries the current category
  EmptyViewModel buildPlaceholder(boolean emptyNetwork) {
    // PageLoadedAction passes true for a page that loaded but had no entries;
    // EmptyPageFallbackAction passes false after a failed page load.
    return emptyNetwork ? EmptyViewFactory.categoryEmpty(getContext())
            : EmptyViewFactory.networkError(getContext(), new RefreshCurrentAction(this));
  }
}

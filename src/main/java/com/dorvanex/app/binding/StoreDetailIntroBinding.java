/*
 * Fills a store intro layout's listContainer from a StoreIntroViewModel's item list. The view
 * model is the single watched slot: setting it, or a whole-object change on it, sets 0x1, and
 * invalidateAll sets 0x2. When either bit is set, executeBindings re-reads getItems and passes the
 * list to appendViewList. The list itself is not observed, so changes to it appear only after the
 * view model is set again or notifies a change.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.dorvanex.app.store.detail.StoreIntroViewModel;

@SuppressWarnings("unchecked")
public class StoreDetailIntroBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  private final android.widget.LinearLayout rootLayout;
  private final android.widget.LinearLayout listContainer;
  // variables
  private StoreIntroViewModel viewModel;
  // Dirty flag value for watchers
  private long dirtyFlags = 0xffffffffffffffffL;

  public StoreDetailIntroBinding(DataBindingComponent bindingComponent, View root) {
    // Reserves one observable slot, id 0, for the view model.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.listContainer = (android.widget.LinearLayout) bindings[1];
    this.listContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static StoreDetailIntroBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/item_store_detail_intro_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new StoreDetailIntroBinding(bindingComponent, view);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 passes mask 0x3, so a rebind runs even before any view model is set, with a null
        // items list.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    switch (variableId) {
      case 6:
        setViewModel((StoreIntroViewModel) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(StoreIntroViewModel viewModel) {
    // Moves slot 0's listener to the new view model, or clears it for null.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.util.List<io.galvafen.viewmodel.gallery.ItemImageViewModel> viewModelItems = null;
    com.dorvanex.app.store.detail.StoreIntroViewModel viewModel = this.viewModel;

    // 0x3 covers a view-model change and a full invalidation, and either one re-reads the items.
    if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.getItems();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // appendViewList receives the current list, which is null when no view model is set.
        io.galvafen.library.ui.bindingadapter.viewgroup.BaseBindingAdapter.appendViewList(this.listContainer, viewModelItems);
    }
  }

  /**
   * Only fieldId 0, a whole-object change, sets 0x1; other ids return false and cause no rebind.
   */
  private boolean onChangeViewModel(StoreIntroViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((StoreIntroViewModel) object, fieldId);
    }
    return false;
  }

}

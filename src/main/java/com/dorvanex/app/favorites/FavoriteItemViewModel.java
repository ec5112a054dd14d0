/*
 * View model for one favorite row. In edit mode a click toggles its checked flag; otherwise the
 * click opens the goods detail screen. While attached, the row listens for edit-mode broadcasts.
 * Every change to its checked flag is announced on the bus so the page can recount selections.
 */
package com.dorvanex.app.favorites;

import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemMyCollectionBinding;
import com.dorvanex.app.model.Favorite;
import com.dorvanex.app.view.activity.GoodDetailActivity;

import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.rx.bus.RxBus;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

public
class FavoriteItemViewModel extends BaseViewModel<ViewInterface<ItemMyCollectionBinding>> {

  /**
   * Read by the page when it collects ids to delete and when it counts selections.
   */
  private boolean checked = false;
  /**
   * True while edit mode is on. onItemClick reads it to choose between toggling the flag and
   * navigating.
   */
  public ObservableField<Boolean> checkedState = new ObservableField<>(false);
  private Favorite favorite;

  public FavoriteItemViewModel(Favorite favorite) {
    this.favorite = favorite;
  }

  public Favorite getFavorite() {
    return favorite;
  }

  public void setChecked(boolean value) {
    this.checked = value;
    notifyPropertyChanged(4);
    // Sent on every call, even when the value is unchanged, so FavoritesViewModel always
    // recomputes the select-all state.
    RxBus.getDefault().send(true, "select_single_signal");
  }

  public void onItemClick() {
    if (checkedState.get()) {
      setChecked(!isChecked());
    } else {
      getContext().startActivity(GoodDetailActivity.newIntent(
          getContext(), favorite.getGoodsId()
      ));
    }
  }

  @Bindable
  public boolean isChecked() {
    return checked;
  }

  @Override
  public int getItemLayoutId() {
    return R.layout.item_my_collection;
  }

  @Override
  public void onViewAttached(View view) {
    // From attach on, edit-mode broadcasts from EditToggleAction reach this item through
    // EditModeAction.
    RxBus.getDefault().receiveEvent(Boolean.class, "edit_mode_signal")
        .compose(RxVMLifecycle.bindViewModel(this))
        .subscribe(new EditModeAction(this));
  }
}

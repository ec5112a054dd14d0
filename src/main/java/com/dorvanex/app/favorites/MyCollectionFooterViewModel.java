/*
 * Footer shown in edit mode, with a select-all checkbox and a delete button.
 * SelectAllCheckListener sends checkbox changes out as select-all broadcasts. Select-state events
 * from the page come back through SelectStateAction, which moves the checkbox and the text colour
 * to match. ignoreCheckChange stops those programmatic moves from being broadcast again.
 */
package com.dorvanex.app.favorites;

import android.databinding.ObservableField;
import android.view.View;
import android.widget.CheckBox;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.MyCollectionFooterBinding;
import com.dorvanex.app.event.SelectStateEvent;

import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.rx.bus.RxBus;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

public
class MyCollectionFooterViewModel extends BaseViewModel<ViewInterface<MyCollectionFooterBinding>> {

  /**
   * Assigned on attach before the select-state subscription starts, so SelectStateAction finds it
   * set.
   */
  CheckBox checkBox;
  /**
   * Created with the model, since the binding reads them before attach; the colour is set on
   * attach.
   */
  public ObservableField<Integer> textColor = new ObservableField<>(0);
  public ObservableField<Boolean> checked = new ObservableField<>(false);

  /**
   * True lets the next checkbox change be broadcast. SelectStateAction sets it false before a
   * programmatic change, and the listener sets it back to true after every change.
   */
  boolean ignoreCheckChange = true;

  /**
   * Needs the context, so this must not run before attach.
   */
  final void applyChecked(boolean flag) {
    // A true flag, meaning all or some items are selected, turns the text red; false turns it
    // grey.
    checked.set(flag);
    textColor.set(getContext().getResources().getColor(
        checked.get() ? R.color.color_main_red :
            R.color.gray_dark
    ));
  }

  public void onDeleteClicked() {
    // FavoritesViewModel reacts to this by running deleteSelected; the payload is not read.
    RxBus.getDefault().send(true, "delete_signal");
  }

  @Override
  public int getItemLayoutId() {
    return R.layout.item_my_collection_footer;
  }

  @Override
  public void onViewAttached(View view) {
    checkBox = getView().getBinding().selectAllCheckBox;
    // The colour and the listener are set before subscribing, so the first select-state event
    // finds both ready.
    textColor.set(getContext().getResources().getColor(R.color.gray_dark));
    checkBox.setOnCheckedChangeListener(new SelectAllCheckListener(this));
    RxBus.getDefault().receiveEvent(SelectStateEvent.class, "select_state_signal")
        .compose(RxVMLifecycle.bindViewModel(this))
        .subscribe(new SelectStateAction(this));
  }
}

/*
 * Backs the list page's footer: a select-all checkbox, a delete button and an add-address button.
 * Ticking the box publishes "select_all_signal"; the list answers with "select_state_signal"
 * events, which SelectStateAction turns back into the box's state and the footer background. The
 * ignoreCheckChange flag, shared with SelectAllCheckListener and SelectStateAction, stops a
 * checkbox change made in code from being broadcast again as if the user had made it.
 */
package com.dorvanex.app.address;

import android.databinding.ObservableField;
import android.view.View;
import android.widget.CheckBox;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemAddressFooterBinding;
import com.dorvanex.app.event.SelectStateEvent;
import com.dorvanex.app.view.activity.AddressAddActivity;

import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.rx.bus.RxBus;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

public class AddressFooterViewModel extends BaseViewModel<ViewInterface<ItemAddressFooterBinding>> {

    public ObservableField<Boolean> visible = new ObservableField<>(true);
    /**
     * Created with the model, since the binding reads them before attach.
     */
    public ObservableField<Integer> backgroundRes = new ObservableField<>(R.color.gray_dark);
    public ObservableField<Boolean> checked = new ObservableField<>(false);
    CheckBox selectAllBox;
    /**
     * True means the next checkbox change came from the user and is broadcast; SelectStateAction
     * clears it before changing the box in code, and the listener sets it back to true after every
     * change.
     */
    boolean ignoreCheckChange = true;

    /**
     * Called with true when the list state is 0 (all selected) or 2 (some selected); the
     * background turns red, and with false, for nothing selected, it returns to gray.
     */
    final void applyCheckState(boolean checked) {
        this.checked.set(checked);
        this.backgroundRes.set(checked ? R.drawable.ripple_main_red : R.color.gray_dark);
    }

    public void openAddress() {
        getContext().startActivity(AddressAddActivity.newIntent(getContext()));
    }

    public void setVisible(boolean visible) {
        this.visible.set(visible);
    }

    public void deleteSelected() {
        // AddressManageViewModel listens on this key in bindSignals and handles it with
        // SelectedIdsAction.
        RxBus.getDefault().send(true, "delete_signal");
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_address_footer;
    }

    @Override
    public void onViewAttached(View view) {
        // Must be assigned before any select-state event arrives, because SelectStateAction reads
        // the box directly; the subscription is made after this line for that reason.
        selectAllBox = getView().getBinding().checkBox;

        selectAllBox.setOnCheckedChangeListener(new SelectAllCheckListener(this));
        RxBus.getDefault().receiveEvent(SelectStateEvent.class, "select_state_signal")
                .compose(RxVMLifecycle.<SelectStateEvent>bindViewModel(this))
                .subscribe(new SelectStateAction(this));
    }
}

/*
 * Binds the row of order shortcuts: four LinearLayouts (all, paying, delivering, finished) each
 * get a click callback. _internalCallbackOnClick dispatches each callback's source id, 1 to 4, to
 * a different open method on MeOrderViewModel. The layout displays no view model data; the view
 * model is only stored and observed, and the click handlers read it when a click happens.
 * Listeners are attached in executeBindings only on a full rebind, which invalidateAll requests
 * from the constructor.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorvanex.app.R;
import com.dorvanex.app.favorites.MeOrderViewModel;

public class ItemMeOrderBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback103;
    private final View.OnClickListener mCallback102;
    private final View.OnClickListener mCallback100;
    private final View.OnClickListener mCallback101;
    // one bit per observed object, the top bit marks a full rebind
    private long mDirtyFlags;
    private MeOrderViewModel viewModel;
    public final ImageView ivAll;
    public final ImageView ivDelivering;
    public final ImageView ivFinished;
    public final ImageView ivPaying;
    private final LinearLayout llOrder;
    private final LinearLayout llAll;
    private final LinearLayout llPaying;
    private final LinearLayout llDelivering;
    private final LinearLayout llFinished;

    public ItemMeOrderBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: the view model at id 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Nine slots: 0 to 4 are the layouts bound by tag, and 5 to 8 are the image views found
        // through the ids in sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // The image views are located by id rather than by a binding tag, so no tag is cleared on
        // them.
        this.ivAll = (ImageView) bindings[5];
        this.ivDelivering = (ImageView) bindings[7];
        this.ivFinished = (ImageView) bindings[8];
        this.ivPaying = (ImageView) bindings[6];
        this.llOrder = (LinearLayout) bindings[0];
        this.llOrder.setTag((Object) null);
        this.llAll = (LinearLayout) bindings[1];
        this.llAll.setTag((Object) null);
        this.llPaying = (LinearLayout) bindings[2];
        this.llPaying.setTag((Object) null);
        this.llDelivering = (LinearLayout) bindings[3];
        this.llDelivering.setTag((Object) null);
        this.llFinished = (LinearLayout) bindings[4];
        this.llFinished.setTag((Object) null);
        this.setRootTag(root);
        // Source ids are 1 all, 2 paying, 3 delivering and 4 finished; the numbers in the field
        // names follow a different order, so match by source id when rewiring.
        this.mCallback103 = new OnClickListener(this, 4);
        this.mCallback102 = new OnClickListener(this, 3);
        this.mCallback100 = new OnClickListener(this, 1);
        this.mCallback101 = new OnClickListener(this, 2);
        this.invalidateAll();
    }

    public static ItemMeOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_me_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemMeOrderBinding(bindingComponent, view);
        }
    }

    private boolean onChangeViewModel(MeOrderViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 only records the change; executeBindings checks only bit 2, so a view
                    // model update repaints nothing.
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean hasViewModel;
        MeOrderViewModel payingViewModel;
        MeOrderViewModel finishedViewModel;
        MeOrderViewModel deliveringViewModel;
        MeOrderViewModel allViewModel;
        // Each case reads this.viewModel when the click happens, so a click with no view model set
        // does nothing, and a source id outside 1 to 4 falls through with no action.
        switch (sourceId) {
            case 1:
                allViewModel = this.viewModel;
                hasViewModel = allViewModel != null;
                if (hasViewModel) {
                    allViewModel.openOrderList();
                }
                break;
            case 2:
                payingViewModel = this.viewModel;
                hasViewModel = payingViewModel != null;
                if (hasViewModel) {
                    payingViewModel.openOrderListType1();
                }
                break;
            case 3:
                deliveringViewModel = this.viewModel;
                hasViewModel = deliveringViewModel != null;
                if (hasViewModel) {
                    deliveringViewModel.openOrderListType2();
                }
                break;
            case 4:
                finishedViewModel = this.viewModel;
                hasViewModel = finishedViewModel != null;
                if (hasViewModel) {
                    finishedViewModel.openOrderListType3();
                }
        }

    }

    public void setViewModel(MeOrderViewModel ViewModel) {
        this.updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // 6 is the variable id that setVariable routes to this setter.
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MeOrderViewModel ViewModel = this.viewModel;
        // Only the full-rebind bit attaches listeners; the callbacks keep working across view
        // model changes because they look the view model up on each click.
        if ((dirtyFlags & 2L) != 0L) {
            this.llAll.setOnClickListener(this.mCallback100);
            this.llPaying.setOnClickListener(this.mCallback101);
            this.llDelivering.setOnClickListener(this.mCallback102);
            this.llFinished.setOnClickListener(this.mCallback103);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-rebind bit and drops any pending bit 1, which drives no view
            // anyway.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((MeOrderViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 6:
                this.setViewModel((MeOrderViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    static {
        sIncludes = null;
        // Maps the image view ids to slots 5 to 8, the indices that mapBindings fills and the
        // constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_all, 5);
        sViewsWithIds.put(R.id.iv_paying, 6);
        sViewsWithIds.put(R.id.iv_delivering, 7);
        sViewsWithIds.put(R.id.iv_finished, 8);
    }
}

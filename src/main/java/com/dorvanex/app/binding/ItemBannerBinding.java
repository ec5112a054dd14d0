/*
 * Binds the item_banner layout to a BannerViewModel. The root FrameLayout, a BannerIndicatorView
 * and an included include_recycler binding are found once, and each rebind then copies view model
 * values onto them. The value of the getWidth() ObservableInt becomes the container's height, and
 * getMargin() becomes the indicator's bottom padding. Callbacks, setViewModel and invalidateAll
 * only set bits in dirtyFlags under a lock and request a rebind; executeBindings consumes the
 * bits, updates only the affected views and then flushes the included binding.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.dorvanex.app.R;
import com.dorvanex.app.home.BannerViewModel;
import com.dorvanex.app.view.widget.BannerIndicatorView;

import io.galvafen.library.databinding.IncludeRecyclerBinding;

public class ItemBannerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sparseIntArray = null;

    public final FrameLayout container;
    public final IncludeRecyclerBinding recycler;
    public final BannerIndicatorView indicator;
    private BannerViewModel viewModel;
    /**
     * Bit 1 marks a change of the width ObservableInt, bit 2 a change of the view model, bit 4 a
     * change of the included recycler and bit 8 a full invalidation; the -1 start value is
     * replaced by 8 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    static{
        // The view at index 0 includes include_recycler, and its binding lands at index 2 of the
        // mapped bindings array.
        includedLayouts.setIncludes(0,
                new String[] {"include_recycler"},
                new int[] {2},
                new int[] {R.layout.include_recycler});
    }

    public ItemBannerBinding(DataBindingComponent bindingComponent, View root) {
        // Three observer slots are used: 0 for the width ObservableInt, 1 for the view model and 2
        // for the recycler, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sparseIntArray);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        recycler = (IncludeRecyclerBinding)bindings[2];
        indicator = (BannerIndicatorView)bindings[1];
        this.indicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemBannerBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other root tag, including null, throws RuntimeException before a binding is built.
        if(!"layout/item_banner_0".equals(view.getTag())) throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        return new ItemBannerBinding(bindingComponent, view);

    }

    /**
     * Only fieldId 0 sets bit 1 and returns true, and other ids are ignored; the two handlers
     * below follow the same rule with bits 2 and 4.
     */
    private boolean onChangeCount(ObservableInt count, int fieldId){
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 1L;
                    return true;
                }
        }
        return false;
    }

    private boolean onChangeViewModel(BannerViewModel viewModel, int fieldId){
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 2L;
                    return true;
                }
        }
        return false;
    }

    private boolean onChangeRecycler(IncludeRecyclerBinding recycler, int fieldId){
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 4L;
                    return true;
                }
        }
        return false;
    }

    /**
     * Slot 1 follows the new view model, and passing null drops the old registration; bit 2 then
     * makes the height and margin be read again.
     */
    public void setViewModel(BannerViewModel viewModel) {
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 2;
        }       notifyPropertyChanged(6);
        super.requestRebind();

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed under the lock, so a change that arrives during the
            // pass sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        com.dorvanex.app.home.BannerViewModel viewModel = this.viewModel;
        android.databinding.ObservableInt count = null;
        int height = 0;
        int margin = 0;

        // Mask 0xB covers bits 1, 2 and 8, and mask 0xA covers bits 2 and 8. A width change alone
        // gives flags 1, so the height is read again, but 1 & 0xA is 0 and the padding is kept. A
        // null view model leaves both values at 0, and these are still applied.
        if((dirtyFlags & 0xB) != 0) {


            if((dirtyFlags & 0xB) != 0) {

                    if(viewModel != null) {
                        // read viewModel.getWidth()
                        count = viewModel.getWidth();
                    }
                // Slot 0 is re-registered on whatever ObservableInt the view model now returns, so
                // a replaced instance is followed and null stops notifications.
                updateRegistration(0, count);


                if(count != null) {
                    // read viewModel.getWidth().get()
                    height = count.get();
                }
            }

            if((dirtyFlags & 0xA) != 0) {

                    if(viewModel != null) {
                        // read viewModel.getMargin()
                        margin = viewModel.getMargin();
                    }
            }
        }
        if ((dirtyFlags & 0xB) != 0) {

            io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.setHeight(this.container, height);
        }
        if ((dirtyFlags & 0xA) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.indicator, margin);
        }
        // The included binding is flushed on every pass, since bit 4 is in neither mask above.
        recycler.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (recycler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 8 is assigned rather than ORed in, and on its own it satisfies every mask in
                // executeBindings.
                dirtyFlags = 0x8L;
        }
        recycler.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // id of the viewModel variable
            case 6 :
                // Id 6 is the view model; a value of any other type fails the cast with
                // ClassCastException.
                setViewModel((BannerViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCount((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((BannerViewModel) object, fieldId);
            case 2 :
                return onChangeRecycler((IncludeRecyclerBinding) object, fieldId);
        }
        return false;
    }

    }

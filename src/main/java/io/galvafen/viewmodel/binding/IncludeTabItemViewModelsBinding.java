/*
 * Connects a TabItemViewModel to a RelativeLayout root that holds three LinearLayout item
 * containers, applying the model's click listener and clickable flag to the root. setViewModel or
 * setVariable stores and observes the model and sets dirty bit 0x1, a field id 0 notification from
 * the model sets it again, and invalidateAll sets 0x2. Each rebind request reaches
 * executeBindings, which clears the bits under the lock and applies both values when either bit is
 * set.
 */
package io.galvafen.viewmodel.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorvanex.app.R;

import io.galvafen.viewmodel.gallery.TabItemViewModel;

public class IncludeTabItemViewModelsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    public final LinearLayout llyItemContainerLeft;
    public final LinearLayout llyItemContainerMiddle;
    public final LinearLayout llyItemContainerRight;
    /**
     * Starts with every bit set, so a pass before any invalidation still counts as dirty; every
     * read and write is guarded by synchronized(this).
     */
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    private TabItemViewModel viewModel;

    static {
        includedLayouts = null;
        // Maps each container's resource id to its slot in the array that mapBindings fills; slot
        // 0 is the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.lly_item_container_left, 1);
        viewIdMap.put(R.id.lly_item_container_middle, 2);
        viewIdMap.put(R.id.lly_item_container_right, 3);
    }

    public IncludeTabItemViewModelsBinding(DataBindingComponent component, View view) {
        super(component, view, 1);
        Object[] os = mapBindings(component, view, 4, includedLayouts, viewIdMap);
        this.llyItemContainerLeft = (LinearLayout) os[1];
        this.llyItemContainerMiddle = (LinearLayout) os[2];
        this.llyItemContainerRight = (LinearLayout) os[3];
        this.rootLayout = (RelativeLayout) os[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing them, yet 0x2 still passes the 0x3
                // mask: for example, pending 0x1 becomes 0x2, and 0x2 & 0x3 = 2 triggers a full
                // rebind.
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
        switch(variableId) {
            case 6 :
                setViewModel((TabItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TabItemViewModel viewModel) {
        // Observes the new model in slot 0, so its notifications arrive in onFieldChange with
        // localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((TabItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(TabItemViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the binding dirty; other field ids return false and cause no
            // rebind.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Because the flags are cleared inside the lock, a change that arrives during the pass
            // sets fresh bits and schedules another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnItemClick = null;
        boolean viewModelClickable = false;
        TabItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no model, the defaults null and false are applied, which takes away any
                // earlier click listener and leaves the root not clickable.
                if (viewModel != null) {
                    // read viewModel.onItemClick
                    viewModelOnItemClick = viewModel.getOnItemClick();
                    // read viewModel.clickable
                    viewModelClickable = viewModel.isClickable();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setOnClick sets the listener first and clickable second, so a false flag holds even
            // though attaching a listener makes a view clickable.
            ViewBindingAdapter.setOnClick(this.rootLayout, viewModelOnItemClick, viewModelClickable);
        }
    }

    public static IncludeTabItemViewModelsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/include_tab_item_view_models_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeTabItemViewModelsBinding(bindingComponent, view);
    }
}

/*
 * Data binding for a layout with a TabLayout and two included stub layouts, driven by a
 * BottomTabViewModel that is installed as the tab-selected listener. Three observed local fields
 * each set one bit in mDirtyFlags: the two stub bindings and the view model. invalidateAll sets
 * 0x8 for a full refresh. executeBindings snapshots and clears the bits under the object lock,
 * applies only the updates they call for, then runs the pending bindings of both stubs.
 */
package io.galvafen.viewmodel.binding;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.dorvanex.app.R;

import io.galvafen.viewmodel.gallery.BottomTabViewModel;

public class BottomTabBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Five view slots in all; the element in slot 1 includes include_stub_view_model twice,
        // and those two bindings land in slots 3 and 4 of the mapped array.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
                new String[]{"include_stub_view_model", "include_stub_view_model"},
                new int[]{3, 4},
                new int[]{R.layout.include_stub_view_model, R.layout.include_stub_view_model});
    }

    static {
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 stubFirst, 0x2 stubSecond, 0x4 view model, 0x8 full refresh; the starting -1 keeps
     * every bit dirty until the constructor's invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout mboundView0;
    public final TabLayout tabLayout;
    public final android.widget.LinearLayout contentLayout;
    public final IncludeStubViewBinding stubFirst;
    public final IncludeStubViewBinding stubSecond;
    private BottomTabViewModel viewModel;

    public BottomTabBinding(
            android.databinding.DataBindingComponent bindingComponent,
            View root) {
        // The 3 is the count of observed local fields, ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent,
                root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.stubFirst = (IncludeStubViewBinding) bindings[4];
        this.stubSecond = (IncludeStubViewBinding) bindings[3];
        this.tabLayout = (TabLayout) bindings[2];
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, so a full refresh replaces any pending partial bits; the
            // stubs are invalidated as well because their content is bound separately.
            mDirtyFlags = 0x8L;
        }
        stubSecond.invalidateAll();
        stubFirst.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stubSecond.hasPendingBindings()) {
            return true;
        }
        if (stubFirst.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 6 is the only variable accepted; any other id returns false so the caller sees it
            // was not applied.
            case 6:
                setViewModel((io.galvafen.viewmodel.gallery.BottomTabViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStubFirst((IncludeStubViewBinding) object, fieldId);
            case 1:
                return onChangeStubSecond((IncludeStubViewBinding) object, fieldId);
            case 2:
                return onChangeViewModel((BottomTabViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStubFirst(IncludeStubViewBinding StubFirst, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks this stub dirty; any other field id is reported as no change.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStubSecond(IncludeStubViewBinding StubSecond, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(BottomTabViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(BottomTabViewModel ViewModel) {
        // Registers the new model under local field 2 so its notifications reach
        // onChangeViewModel; bit 0x4 then makes the next pass re-install it as the tab listener.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public static BottomTabBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's marker makes bind throw with the tag it found
        // instead of building a binding.
        if (!"layout/include_base_bottom_tab_view_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BottomTabBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under one lock means a change raised while views update sets
            // fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.galvafen.viewmodel.gallery.BottomTabViewModel viewModel = this.viewModel;
        // Mask 0xc is 0x4 or 0x8: the listener is re-set on a model change or a full refresh,
        // passing a null model through unchanged.
        if ((dirtyFlags & 0xcL) != 0) {
            this.tabLayout.setOnTabSelectedListener(viewModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // These fixed settings use no variable, so they run only on a full refresh.
            this.tabLayout.setSelectedTabIndicatorColor(0);
            this.tabLayout.setTabGravity(0);
            this.tabLayout.setTabMode(1);
        }
        // Both stubs run their own pending bindings on every pass, whatever bits were set here.
        stubSecond.executePendingBindings();
        stubFirst.executePendingBindings();
    }
}

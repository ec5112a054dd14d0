/*
 * Binds a HeaderViewModel to a RelativeLayout root holding three LinearLayout containers. Calling
 * setViewModel, or a change reported by the model, sets a dirty bit and requests a rebind.
 * executeBindings then snapshots and clears the bits, reads the model's three view lists, width,
 * background color and visibility, and passes them to library binding adapters. These paths share
 * the bits, so each access runs under synchronized(this).
 */
package io.galvafen.viewmodel.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import io.galvafen.library.ui.bindingadapter.viewgroup.BaseBindingAdapter;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.viewmodel.gallery.HeaderViewModel;

public class IncludeHeaderBinding extends ViewDataBinding {

    /**
     * Both lookup tables are null because the layout has no included layouts and no views found by
     * id, so mapBindings locates every view by its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts includes= null;
    
    private static final android.util.SparseIntArray viewsWithIds= null;
    
    public final LinearLayout leftContainer;
    
    public final LinearLayout middleContainer;
    
    public final LinearLayout rightContainer;
    
    private final RelativeLayout rootLayout;
    
    private HeaderViewModel viewModel;
    
    // 0x1: view model changed, 0x2: full rebind requested
    private long dirtyFlags = -1L;

    public IncludeHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observer slots; slot 0 holds the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, IncludeHeaderBinding.includes, IncludeHeaderBinding.viewsWithIds);
        this.leftContainer = ((LinearLayout) bindings[1] );
        this.leftContainer.setTag(null );
        this.middleContainer = ((LinearLayout) bindings[2] );
        this.middleContainer.setTag(null );
        this.rightContainer = ((LinearLayout) bindings[3] );
        this.rightContainer.setTag(null );
        this.rootLayout = ((RelativeLayout) bindings[0] );
        this.rootLayout.setTag(null );
        setRootTag(root);
        // Replaces the initial -1 (all bits set) with the full-rebind bit alone and schedules the
        // first pass, so the views get default values even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll(){
        // Observer callbacks may set bits from other threads; the lock keeps this write from
        // interleaving with the read-and-clear in executeBindings.
        synchronized(this) {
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
    public boolean setVariable(int variableId , Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 6 is taken, and the cast throws ClassCastException for anything but
            // a HeaderViewModel or null; other ids return false.
            case 6 :
                setViewModel((HeaderViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(HeaderViewModel viewModel) {
        // Moves the slot-0 listener from the old model to the new one, or drops it for null, so
        // later changes of the new model reach onFieldChange.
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
        int viewModelBackgroundColor = 0;
        java.util.List<BaseViewModel> viewModelMiddleViews = null;
        int viewModelWidth = 0;
        java.util.List<BaseViewModel> viewModelRightViews = null;
        boolean viewModelVisible = false;
        HeaderViewModel viewModel = this.viewModel;
        java.util.List<BaseViewModel> viewModelLeftViews = null;

        // 0x3 covers both bits, so a new model and a full rebind each re-read every property; with
        // a null model the defaults stay: null lists, width 0, color 0 and visible false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.backgroundColor
                    viewModelBackgroundColor = viewModel.getBackgroundColor();
                    // read viewModel.middleViews
                    viewModelMiddleViews = viewModel.getMiddleViews();
                    // read viewModel.rightViews
                    viewModelRightViews = viewModel.getRightViews();
                    // read viewModel.width
                    viewModelWidth = viewModel.getWidth();
                    // read viewModel.visible
                    viewModelVisible = viewModel.isVisible();
                    // read viewModel.leftViews
                    viewModelLeftViews = viewModel.getLeftViews();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Two classes share the name BaseBindingAdapter: the imported viewgroup one fills
            // containers from view model lists, while the fully qualified view one sets width,
            // background and visibility.
            BaseBindingAdapter.appendViewList(this.leftContainer, viewModelLeftViews);
            io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.setWidth(this.leftContainer, viewModelWidth);
            BaseBindingAdapter.appendViewList(this.middleContainer, viewModelMiddleViews);
            BaseBindingAdapter.appendViewList(this.rightContainer, viewModelRightViews);
            io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.background(this.rootLayout, viewModelBackgroundColor);
            io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.visible(this.rootLayout, viewModelVisible);
        }
    }
    public static IncludeHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/include_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeHeaderBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId , Object object , int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((HeaderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(HeaderViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the id for all properties, is handled: it sets 0x1 and returns true
            // so the base class requests a rebind; any other id returns false and changes nothing.
            case 0: 
                {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
}

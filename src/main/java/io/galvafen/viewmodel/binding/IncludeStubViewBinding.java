/*
 * Binds a StubViewModel to a LinearLayout whose ViewStub is wrapped in a ViewStubProxy. No view of
 * this layout shows model data. executeBindings hands the model on, under variable id 6, to the
 * binding of whatever layout the stub inflated, and then flushes that inner binding. The model
 * sits in observer slot 0, and both its changes and full rebinds set dirty bits under
 * synchronized(this) before a rebind is scheduled.
 */
package io.galvafen.viewmodel.binding;

import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.dorvanex.app.R;

import io.galvafen.viewmodel.gallery.StubViewModel;

public class IncludeStubViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes= null;
    
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // The stub has no binding tag and is found by id at index 1; the root at index 0 is found
        // by its tag.
        viewsWithIds.put(R.id.view_stub, 1);
    }
    
    public final ViewStubProxy viewStub;
    
    private final LinearLayout rootLayout;
    
    private StubViewModel viewModel;
    
    // 0x1: view model changed, 0x2: full rebind requested
    private long dirtyFlags = -1L;

    public IncludeStubViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, IncludeStubViewBinding.includes, IncludeStubViewBinding.viewsWithIds);
        this.rootLayout = ((LinearLayout) bindings[0] );
        this.rootLayout.setTag(null );
        // A ViewStub replaces itself in the hierarchy once inflated, so the proxy keeps track of
        // it and of the binding of the inflated layout.
        this.viewStub = new ViewStubProxy((ViewStub) bindings[1]);
        this.viewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll(){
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
            case 6 :
                setViewModel((StubViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(StubViewModel viewModel) {
        // The listener in slot 0 moves to the new model, or is dropped for null, before the field
        // changes.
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
        StubViewModel viewModel = this.viewModel;
        // Either a new model (0x1) or a full rebind (0x2) sends the current model, possibly null,
        // to the inner binding.
        if ((dirtyFlags & 0x3L) != 0) {
                // the view model is handed on only once the stub has been inflated
                if (viewStub.isInflated()) {
                    viewStub.getBinding().setVariable(6, viewModel);
                }
        }
        // Runs whatever the inner binding has pending on every pass, even when no bit of this
        // binding was set.
        if (this.viewStub.getBinding() != null) {
            viewStub.getBinding().executePendingBindings();
        }
    }
    public static IncludeStubViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/include_stub_view_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeStubViewBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId , Object object , int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((StubViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(StubViewModel viewModel, int fieldId) {
        // Only fieldId 0, sent when the model reports all properties changed, marks 0x1 and
        // returns true to get a rebind.
        switch (fieldId) {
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

/*
 * Hands a WebViewModel, together with the WebView that is the layout's root, to a static
 * bindWebView method on that class. setViewModel or setVariable stores and observes the model and
 * sets bit 0x1, and invalidateAll sets bit 0x2. Each rebind request runs executeBindings, which
 * clears the bits under the lock and makes a single bindWebView call when either bit is set. How
 * the web view is configured rests entirely on that call.
 */
package io.galvafen.viewmodel.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import io.galvafen.viewmodel.gallery.WebViewModel;

public class IncludeWebViewModelBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags = -1L;
    public final WebView webView;

    private WebViewModel viewModel;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    public IncludeWebViewModelBinding(DataBindingComponent component, View view) {
        // The 1 matches the one observed slot, 0, in which setViewModel registers the model.
        super(component, view, 1);
        Object[] os = mapBindings(component, view, 1, includedLayouts, viewIdMap);
        this.webView = (WebView) os[0];
        this.webView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 0x2 still passes the 0x3 test, so an explicit invalidation
            // always reaches bindWebView.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
                setViewModel((WebViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(WebViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChange((WebViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChange(WebViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only field id 0 sets the dirty bit; other notifications return false and
                    // lead to no bindWebView call.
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once after the flags are taken, so bindWebView sees the model as of
        // this pass, and it receives null when no model has been set.
        io.galvafen.viewmodel.gallery.WebViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            WebViewModel.bindWebView(this.webView, viewModel);
        }
    }

    public static IncludeWebViewModelBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/include_web_view_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeWebViewModelBinding(bindingComponent, view);
    }
}

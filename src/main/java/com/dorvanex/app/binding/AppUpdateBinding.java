/*
 * Shows the new version number and description from AppUpdateViewModel's version model, and routes
 * the cancel and update buttons back to the view model. Slot 0 observes the view model: setting
 * it, or a change it reports, sets bit 0x1, and executeBindings then rereads both texts. The full
 * rebind bit 0x2 also rereads them and attaches the two listeners once.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvanex.app.itemview.AppVersionView;
import com.dorvanex.app.viewmodel.AppUpdateViewModel;

/**
 * Binds dialog_app_update: the new version and its description, a cancel button and an update
 * button. Bit 0x1 marks a new view model and 0x2 a full rebind.
 */
public class AppUpdateBinding extends ViewDataBinding implements OnClickListener.Listener {
    private final LinearLayout rootLayout;
    private final TextView versionView;
    private final TextView descriptionView;
    private final TextView cancelView;
    private final TextView updateView;
    private final View.OnClickListener cancelCallback;
    private final View.OnClickListener updateCallback;
    private AppUpdateViewModel viewModel;
    private long mDirtyFlags = -1L;

    public AppUpdateBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot, used for the view model.
        super(bindingComponent, root, 1);
        // No id map is passed, so all five views, the root included, are found by their binding
        // tags at indexes 0 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.versionView = (TextView) bindings[1];
        this.versionView.setTag(null);
        this.descriptionView = (TextView) bindings[2];
        this.descriptionView.setTag(null);
        this.cancelView = (TextView) bindings[3];
        this.cancelView.setTag(null);
        this.updateView = (TextView) bindings[4];
        this.updateView.setTag(null);
        setRootTag(root);
        // Source id 1 marks cancel and 2 marks update, matching _internalCallbackOnClick.
        this.cancelCallback = new OnClickListener(this, 1);
        this.updateCallback = new OnClickListener(this, 2);
        invalidateAll();
    }

    public static AppUpdateBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected before any view is cast.
        if (!"layout/dialog_app_update_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppUpdateBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 6) {
            setViewModel((AppUpdateViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(AppUpdateViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 on slot 0 counts, so a change notification from the view model rereads
        // the version texts; every other notification is declined.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared in one locked step, so a change that arrives during
            // the rebind sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The version texts are plain strings, read again only when the view model changes.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no view model or no version model, both texts are set to null.
            AppVersionView version = viewModel != null ? viewModel.getAppUpdateModel() : null;
            TextViewBindingAdapter.setText(this.versionView, version != null ? version.getVersion() : null);
            TextViewBindingAdapter.setText(this.descriptionView, version != null ? version.getDescription() : null);
        }
        // Only a full rebind attaches the listeners. A view model change needs no new listener,
        // because the callback reads the field when tapped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelView.setOnClickListener(cancelCallback);
            this.updateView.setOnClickListener(updateCallback);
        }
    }

    /**
     * Source 1 is cancel and 2 is update. A tap without a view model does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read once into a local, so the null check and the call use the same view model.
        AppUpdateViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        if (sourceId == 1) {
            viewModel.cancel();
        } else if (sourceId == 2) {
            viewModel.update();
        }
    }
}

/*
 * Links the picture picker's three option rows to a PicturePickerViewModel without binding any
 * data to them. Each row gets its own click listener, and every tap hands the tapped view itself
 * to the model. The model sits in observer slot 0. executeBindings acts only on a full rebind,
 * which is when it attaches the listeners.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvanex.app.favorites.PicturePickerViewModel;

/**
 * Binds dialog_picture_picker: camera, gallery and cancel rows, each handing the tapped view to
 * the view model's onOptionClick, which tells them apart by id. Bit 0x1 marks a new view model and
 * 0x2 a full rebind.
 */
public class DialogPicturePickerBinding extends ViewDataBinding implements OnClickListener.Listener {
    private final LinearLayout rootLayout;
    // index i holds the row tagged binding_i; index 0 is unused
    private final TextView[] options = new TextView[4];
    /**
     * Uses the same indexing as options: callbacks[i] carries source id i for options[i].
     */
    private final View.OnClickListener[] callbacks = new View.OnClickListener[4];
    private PicturePickerViewModel viewModel;
    private long mDirtyFlags = -1L;

    public DialogPicturePickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // There are four slots: 0 is the root LinearLayout and 1 to 3 are the option rows.
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The loop starts at 1 because slot 0 is the root. Its bound of 4 has to match the count
        // passed to mapBindings and both array sizes.
        for (int i = 1; i < 4; i++) {
            options[i] = (TextView) bindings[i];
            options[i].setTag(null);
            callbacks[i] = new OnClickListener(this, i);
        }
        setRootTag(root);
        invalidateAll();
    }

    public static DialogPicturePickerBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_picture_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPicturePickerBinding(bindingComponent, view);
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
        // Id 6 carries the view model. A wrong type under it throws ClassCastException.
        if (variableId == 6) {
            setViewModel((PicturePickerViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(PicturePickerViewModel viewModel) {
        // Re-points observer slot 0 at the new model so that notifications from a replaced model
        // stop arriving.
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
        // Only a whole-object change (field 0) on slot 0 counts. Changes to single properties of
        // the model are not tracked.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The callbacks read the view model when tapped, so they are attached once.
        if ((dirtyFlags & 0x2L) != 0) {
            for (int i = 1; i < 4; i++) {
                options[i].setOnClickListener(callbacks[i]);
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PicturePickerViewModel viewModel = this.viewModel;
        // A tap before any model is set, or after the model is cleared to null, is dropped.
        if (viewModel != null) {
            viewModel.onOptionClick(callbackArg_0);
        }
    }
}

/*
 * Binds a sub-category tab to a SubCategoryTabViewModel. The model's label field supplies the
 * title text, and its index field supplies the int passed to
 * ImageBindingAdapter.setImageResourceId for the icon. A click on the layout calls runAction on
 * the current model. The label field, index field and model are observed in slots 0, 1 and 2, and
 * their changes only set bits in mDirtyFlags. executeBindings reads and clears those bits and
 * refreshes only the views they cover.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvanex.app.view.binding.image.ImageBindingAdapter;
import com.dorvanex.app.home.SubCategoryTabViewModel;

public class NativeTabSubCategoryBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view has a resource-id lookup; all three are found through binding tags at indexes 0
        // to 2.
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout clickLayout;
    private final ImageView iconImage;
    private final TextView titleText;
    // variables
    private SubCategoryTabViewModel viewModel;
    // listeners
    private long mDirtyFlags = -1L;
    private final View.OnClickListener callback;

    public NativeTabSubCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // Dirty bits: 0x1 label field changed, 0x2 index field changed, 0x4 model replaced or
        // changed, 0x8 full rebind.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.clickLayout = (LinearLayout) bindings[0];
        this.clickLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        callback = new OnClickListener(this, 1);
        // Starts with a full rebind pending, so the first pass attaches the click listener and
        // reads both fields.
        invalidateAll();
    }

    public static NativeTabSubCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or with a null tag, is rejected with an exception.
        if (!"layout/item_native_tab_sub_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NativeTabSubCategoryBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 remains after this; it is contained in the 0xd and 0xe masks and also gates
            // the click listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(SubCategoryTabViewModel viewModel) {
        // Registering first means notifications from a previous model no longer mark this binding
        // dirty; passing null just drops observation.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids here must match the updateRegistration calls: 0 label, 1 index, 2 model.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeIconResId((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModel((SubCategoryTabViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        // Only a whole-object change (field id 0) marks the binding dirty; other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIconResId(ObservableInt iconResId, int fieldId) {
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

    private boolean onChangeViewModel(SubCategoryTabViewModel viewModel, int fieldId) {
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any variable id other than 6 is refused with false, so callers can tell the variable
        // does not belong to this layout.
        if (6 == variableId) {
            setViewModel((SubCategoryTabViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing under the lock lets a change that arrives mid-pass set new bits for the
            // next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubCategoryTabViewModel localViewModel = viewModel;
        ObservableInt localIconResId = null;
        String localTitle = null;
        int iconResId = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x8|0x4|0x1. An index-only change sets 0x2, and 0x2 & 0xd is 0, so the title
            // is left alone.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> titleField = null;
                if (localViewModel != null) {
                    titleField = localViewModel.getLabel();
                }
                // Re-registering follows a label field the model has swapped; a null model
                // registers null and drops the old listener.
                updateRegistration(0, titleField);
                if (titleField != null) {
                    localTitle = titleField.get();
                }
            }
            // 0xe is 0x8|0x4|0x2, so a label-only change (0x1) skips the icon.
            if ((dirtyFlags & 0xeL) != 0) {
                if (localViewModel != null) {
                    localIconResId = localViewModel.getIndex();
                }
                // With no model this unregisters slot 1, and iconResId stays 0.
                updateRegistration(1, localIconResId);
                if (localIconResId != null) {
                    iconResId = localIconResId.get();
                }
            }
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.clickLayout.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Receives 0 when there is no model or index field.
            ImageBindingAdapter.setImageResourceId(this.iconImage, iconResId);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, localTitle);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The model is read at click time; with none set, the click is ignored.
        SubCategoryTabViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.runAction();
        }
    }
}

/*
 * Binds an option row to an OptionItemViewModel: the title text shows getTitle, and a click on the
 * layout calls onClick on the current model. Only the model itself is observed, in slot 0. The
 * title is therefore re-read when the model is replaced or reports a whole-object change, but not
 * when any single property id changes.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvanex.app.R;
import com.dorvanex.app.favorites.OptionItemViewModel;

public class OptionBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon is located by resource id at index 2 and exposed publicly, but nothing here
        // binds a value to it.
        sViewsWithIds.put(R.id.iv_icon, 2);
    }

    // views
    public final ImageView iconImage;

    // variables
    private OptionItemViewModel viewModel;
    // listeners
    private final LinearLayout clickLayout;
    private final TextView titleText;
    /**
     * Bits: 0x1 model replaced or changed, 0x2 full rebind; executeBindings tests the pair as 0x3.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener callback;

    public OptionBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot (the model), while mapBindings covers three views; the two counts
        // are independent.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.iconImage = (ImageView) bindings[2];
        this.clickLayout = (LinearLayout) bindings[0];
        this.clickLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        callback = new OnClickListener(this, 1);
        invalidateAll();
    }

    public static OptionBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_option_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OptionBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is left set, which both attaches the listener and, through the 0x3 mask,
            // rereads the title.
            mDirtyFlags = 0x2L;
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

    public void setViewModel(OptionItemViewModel viewModel) {
        // Moves observation to the new model, or drops it for null, before storing it.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable id 6, the one setVariable accepts, has
        // changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot, so any other local field id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((OptionItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(OptionItemViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the bit; changes reported under any other property id return
            // false and do not refresh the title.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id is refused with false.
        if (6 == variableId) {
            setViewModel((OptionItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so that concurrent changes schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelGetTitle = null;
        OptionItemViewModel localViewModel = viewModel;

        // With no model the title stays null and the text view is set to null; 0x3 catches both a
        // model change and a full rebind.
        if ((dirtyFlags & 0x3L) != 0 && localViewModel != null) {
            viewModelGetTitle = localViewModel.getTitle();
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener never changes, so it is attached only on a full rebind.
            this.clickLayout.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelGetTitle);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The model is read when the click happens; with none set, nothing runs.
        OptionItemViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onClick();
        }
    }
}

/*
 * Binds one balance record row. A BalanceViewModel supplies a record via getBalance, whose icon,
 * message, time, value and color fill an image, three text views and the amount's text color. A
 * single view model slot feeds dirty bit 0x1, and bit 0x2 means a full rebind. setViewModel and
 * change events set bit 0x1 and request a rebind; executeBindings then rewrites all five views
 * together, since 0x1 and 0x2 share one mask.
 */
package com.dorvanex.app.binding;

import android.view.View;

public class ItemBalanceBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id alone; all five are found by their binding tags.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout llyRoot;
    private final android.widget.ImageView ivIcon;
    private final android.widget.TextView tvTitle;
    private final android.widget.TextView tvSubtitle;
    private final android.widget.TextView tvAmount;
    // variables
    private com.dorvanex.app.favorites.BalanceViewModel viewModel;
    // dirty flag
    private  long mDirtyFlags = -1;

    public ItemBalanceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observation slot, 0, for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.llyRoot = (android.widget.LinearLayout) bindings[0];
        this.llyRoot.setTag(null);
        this.ivIcon = (android.widget.ImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvSubtitle = (android.widget.TextView) bindings[3];
        this.tvSubtitle.setTag(null);
        this.tvAmount = (android.widget.TextView) bindings[4];
        this.tvAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit only; it falls inside mask 0x3, so the first pass writes every
                // view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 6 :
                setViewModel((com.dorvanex.app.favorites.BalanceViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.dorvanex.app.favorites.BalanceViewModel viewModel) {
            // Observing the view model in slot 0 routes its change events to onFieldChange case 0.
            updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public static ItemBalanceBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_balance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBalanceBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0 :
                changed = onChangeViewModel((com.dorvanex.app.favorites.BalanceViewModel) object, fieldId);
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    private boolean onChangeViewModel(com.dorvanex.app.favorites.BalanceViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 dirties the row; notifications for any other property id return
            // false and cause no rebind.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock so concurrent changes schedule a later pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        android.graphics.drawable.Drawable viewModelRecordIconDrawable = null;
        java.lang.String viewModelRecordContent = null;
        int viewModelRecordContentColor = 0;
        java.lang.String viewModelRecordTimeString = null;
        com.dorvanex.app.favorites.BalanceViewModel viewModel = this.viewModel;
        com.dorvanex.app.itemview.MoneyRecordView viewModelRecord = null;
        java.lang.String viewModelRecordAmount = null;

        // Mask 0x3 is a view model change or a full rebind; both re-read the whole record.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.record
                    viewModelRecord = viewModel.getBalance();
                }


                // With no view model or no record, the row gets a null icon, null texts and color
                // 0.
                if (viewModelRecord != null) {
                    // read viewModel.record.iconDrawable
                    viewModelRecordIconDrawable = viewModelRecord.getIcon();
                    // read viewModel.record.content
                    viewModelRecordContent = viewModelRecord.getMessage();
                    // read viewModel.record.amount
                    viewModelRecordAmount = viewModelRecord.getValue();
                    // read viewModel.record.time
                    viewModelRecordTimeString = viewModelRecord.getTime();
                    // read viewModel.record.contentColor
                    viewModelRecordContentColor = viewModelRecord.getColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All five views are rewritten together, because one mask covers them. A color of 0
            // makes the amount text fully transparent, since that ARGB value has zero alpha.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivIcon, viewModelRecordIconDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelRecordContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, viewModelRecordTimeString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, viewModelRecordAmount);
            this.tvAmount.setTextColor(viewModelRecordContentColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): full rebind
    flag mapping end*/
}

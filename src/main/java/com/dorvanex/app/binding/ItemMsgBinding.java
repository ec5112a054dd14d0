/*
 * Binds a message list row: title, content and formatted time texts from a MsgViewModel, plus a
 * tap on the item container that calls openLink. Two dirty bits drive executeBindings: 0x1 for a
 * new or notifying view model and 0x2 for a full rebind from invalidateAll. The getters return
 * plain values, so the texts refresh only when the view model notifies field id 0 or is replaced
 * through setViewModel.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvanex.app.home.MsgViewModel;

public class ItemMsgBinding extends ViewDataBinding implements OnClickListener.Listener{
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No views are looked up by id alone; all five entries of the bindings array are bound views.
     */
    private static final SparseIntArray idMap = null;
    // views
    private final LinearLayout rootLayout;
    private final TextView contentView;
    private final LinearLayout itemContainer;
    private final TextView timeView;
    private final TextView titleView;
    // variables
    private MsgViewModel viewModel;
    // values
    private long dirtyFlags = -1L;
    // listeners
    private final View.OnClickListener clickListener;

    public ItemMsgBinding(DataBindingComponent bindingComponent, View root) {
        // There is one registration slot, used for the view model itself.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, idMap);
        this.contentView = (android.widget.TextView) bindings[3];
        this.contentView.setTag(null);
        this.itemContainer = (android.widget.LinearLayout) bindings[2];
        this.itemContainer.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeView = (android.widget.TextView) bindings[4];
        this.timeView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 re-reads the texts through mask 0x3 and also attaches the click listener
                // through mask 0x2.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 6 :
                setViewModel((MsgViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MsgViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts; any other notification from the view model returns false and leaves
     * the texts as they are.
     */
    private boolean onChangeViewModel(MsgViewModel viewModel, int fieldId) {
        switch (fieldId) {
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
        // Taking and clearing the flags under the lock means a notification during the pass sets
        // new bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MsgViewModel viewModel = this.viewModel;
        String viewModelContent = null;
        String viewModelFormattedTime = null;
        String viewModelTitle = null;

        // Without a view model the three strings stay null, and all three TextViews are set to
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.getContent();
                        // read viewModel.formattedTime
                        viewModelFormattedTime = viewModel.getFormattedTime();
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.contentView, viewModelContent);
            TextViewBindingAdapter.setText(this.timeView, viewModelFormattedTime);
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
        // The listener is attached on a full rebind and dispatches source id 1 to
        // _internalCallbackOnClick.
        if ((dirtyFlags & 0x2L) != 0) {
            this.itemContainer.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        MsgViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);


        // A tap with no view model set does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.openLink();
        }
    }
    public void setViewModel(MsgViewModel ViewModel) {
        // Slot 0 moves to the new view model, so notifications from the previous one no longer
        // mark this binding dirty.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public static ItemMsgBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout fails this tag check and throws RuntimeException.
        if (!"layout/item_msg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
       return new ItemMsgBinding(bindingComponent, view);
    }
}

/*
 * Keeps a notify dialog's title and content in step with a NotifyDialogViewModel and sends its two
 * buttons back to it. setViewModel puts the model in observer slot 0, and onFieldChange turns its
 * notifications into dirty bits. executeBindings then reads and clears those bits and rewrites
 * only the text views they cover.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvanex.app.home.NotifyDialogViewModel;

/**
 * Binds dialog_main_notify: a title, HTML content, a close button and a confirm button. Bit 0x1
 * marks a new view model, 0x2 a change of property 14 (title), 0x4 of property 5 (content) and
 * 0x8 a full rebind.
 */
public class DialogMainNotifyBinding extends ViewDataBinding implements OnClickListener.Listener {
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final TextView contentView;
    private final TextView closeView;
    private final TextView confirmView;
    private final View.OnClickListener closeCallback;
    private final View.OnClickListener confirmCallback;
    private NotifyDialogViewModel viewModel;
    private long mDirtyFlags = -1L;

    public DialogMainNotifyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // There are five slots and no id map: 0 is the root, 1 is the title, 2 is the content, 3
        // is close and 4 is confirm.
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.contentView = (TextView) bindings[2];
        this.contentView.setTag(null);
        this.closeView = (TextView) bindings[3];
        this.closeView.setTag(null);
        this.confirmView = (TextView) bindings[4];
        this.confirmView.setTag(null);
        setRootTag(root);
        // The listeners are made before invalidateAll so they exist when the first executeBindings
        // attaches them. Ids 1 and 2 come back as sourceId.
        this.closeCallback = new OnClickListener(this, 1);
        this.confirmCallback = new OnClickListener(this, 2);
        invalidateAll();
    }

    public static DialogMainNotifyBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_main_notify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogMainNotifyBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        // Id 6 carries the view model. Passing another type under it throws ClassCastException.
        if (variableId == 6) {
            setViewModel((NotifyDialogViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(NotifyDialogViewModel viewModel) {
        // Moves observer slot 0 to the new model, so a replaced model stops reaching
        // onFieldChange. A null model leaves the slot empty.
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
        // Slot 0 is the only registration, so any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        long flag;
        switch (fieldId) {
            // Field 0 means any property may have changed, so it is treated like a new model and
            // refreshes both texts.
            case 0:
                flag = 0x1L;
                break;
            case 14:
                flag = 0x2L;
                break;
            case 5:
                flag = 0x4L;
                break;
            default:
                return false;
        }
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xb is 0x1|0x2|0x8. For example, a content-only change sets 0x4, and 0x4 & 0xb is 0, so
        // the title is left as it is while 0x4 & 0xd rewrites the content.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModel != null ? viewModel.getTitle() : null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.contentView, viewModel != null ? viewModel.getContentHtml() : null);
        }
        // The callbacks read the view model when tapped, so they are attached once.
        if ((dirtyFlags & 0x8L) != 0) {
            this.closeView.setOnClickListener(closeCallback);
            this.confirmView.setOnClickListener(confirmCallback);
        }
    }

    /**
     * Source 1 is close and 2 is confirm. A tap without a view model does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The model is read once into a local so the null check and the call act on the same
        // model, even if setViewModel runs in between.
        NotifyDialogViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        if (sourceId == 1) {
            viewModel.dismissDialog();
        } else if (sourceId == 2) {
            viewModel.confirm();
        }
    }
}
